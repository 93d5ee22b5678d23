/*
 * Pairs an item id with a mutable checked flag.
 */
package chat.choice

class ChoiceState(val id: Int, var checked: Boolean)
