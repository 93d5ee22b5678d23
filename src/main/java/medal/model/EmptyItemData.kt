/*
 * Medal list placeholder row carrying only an integer text value.
 */
package medal.model

data class EmptyItemData(val text: Int) : MedalListItem
