/*
 * Declares one shared top-level list of four integer division values.
 */
package ninepatch

val defaultDivs = listOf(100, 60, 100, 60)
