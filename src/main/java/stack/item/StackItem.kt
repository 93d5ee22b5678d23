/*
 * Immutable value pairing a stack string with its tag, thread state and time.
 */
package stack.item

data class StackItem(
    val stack: String,
    val tag: String,
    val threadStat: String,
    val time: Long
)
