/*
 * A selectable list row for one CoupleType whose selected flag can change after the row is
 * created. Because equals and hashCode read that flag, toggling it changes the hash, so a row must
 * not be toggled while it sits in a hash-based set or map.
 */
package com.lanlatix.weparty.couple.data

class CoupleTypeData(val coupleType: CoupleType, isSelected: Boolean = false): CoupleListItem {

    private var selected: Boolean = isSelected

    val isSelected: Boolean get() = selected

    fun setSelected(isSelected: Boolean) {
        selected = isSelected
    }

    /**
     * Always returns false, so no row is ever matched as the same entry as another, not even one
     * with the same type and selection.
     */
    override fun areItemsTheSame(newItem: CoupleListItem): Boolean {
        return false
    }

    /**
     * Content matches only when the type and the current selection state are both equal.
     */
    override fun areContentsTheSame(newItem: CoupleListItem): Boolean {
        val newData = newItem as? CoupleTypeData ?: return false
        return coupleType == newData.coupleType && isSelected == newData.isSelected
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoupleTypeData) return false

        if (coupleType != other.coupleType) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coupleType.hashCode()
        // Adds 1 when the row is selected, so selected and unselected rows of the same type hash 1
        // apart.
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CoupleTypeData(type=$coupleType, selected=$selected)"
    }
}
