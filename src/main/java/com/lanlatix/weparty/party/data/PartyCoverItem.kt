/*
 * Holds a selectable party cover image. Identity compares the cover together with its upload and
 * selection flags.
 */
package com.lanlatix.weparty.party.data

/**
 * Party Cover Item
 *
 */
internal data class PartyCoverItem(
    val cover: String, // url 或者 本地路径
    var isUpload: Boolean = false,
    var isSelected: Boolean = false,
) : PartyListItem() {
    override fun areItemsTheSame(newItem: PartyItem): Boolean {
        val new = newItem as? PartyCoverItem ?: return false
        // Because the mutable flags are compared too, toggling isSelected makes the item count as
        // a different item.
        return cover == new.cover && isUpload == new.isUpload && isSelected == new.isSelected
    }
}
