/*
 * Placeholder list item compared by its optional text during diffing.
 */
package com.lanlatix.weparty.couple.data

data class LoveHouseEmptyData(val text:String? = null): DiffItem{
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        // Matches only entries of this same type with equal text, and null text matches null.
        return newItem is LoveHouseEmptyData && text == newItem.text
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return newItem is EmptyItemData
    }
}
