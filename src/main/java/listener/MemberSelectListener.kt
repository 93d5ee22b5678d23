package listener

import app.gift.notify.SelectItem

/** Told when a user of a gift panel's receiver list is tapped. */
interface MemberSelectListener {
    fun onItemClick(selectItem: SelectItem)
}
