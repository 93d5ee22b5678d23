/*
 * Holds a gradient's color integers and float stop positions as two lists.
 */
package app.gradient

data class ProgressColor(
    val colors: List<Int>,
    val positions: List<Float>
)
