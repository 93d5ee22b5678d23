/*
 * Sealed root, so a when over its subtypes is checked for exhaustiveness.
 */
package app.torvarel.model

sealed class SingletonBase
