package com.lanlatix.weparty.couple.data

/** The invite list's row when it has no one to show. */
data class EmptyItemData(val id: Int = 0) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem) = newItem is EmptyItemData
    override fun areContentsTheSame(newItem: DiffItem) = newItem == this
}

/** A user who can be invited to be a couple. */
data class InviteCpItemData(val info: InviteCpListRes) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem) = (newItem as? InviteCpItemData)?.info?.uid == info.uid
    override fun areContentsTheSame(newItem: DiffItem) = newItem == this
}

/** The invite list's last row, saying there are no more users. */
data class NoMoreItemData(val text: String) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem) = newItem is NoMoreItemData
    override fun areContentsTheSame(newItem: DiffItem) = newItem == this
}
