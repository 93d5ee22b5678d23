/*
 * Wraps nullable text; @JvmField exposes it to Java as a public field with no getter.
 */
package holder

class TextHolder(@JvmField val text: String?)
