package com.lanlatix.weparty.couple.data

/** A row of a user's couple page: the user and their couple, or null for an empty place. */
data class CoupleItem(val uid: Long, val coupleUserInfo: CoupleUserInfo?) : CoupleListItem {
    override fun areItemsTheSame(newItem: CoupleListItem) = (newItem as? CoupleItem)?.coupleUserInfo?.uid == coupleUserInfo?.uid
    override fun areContentsTheSame(newItem: CoupleListItem) = newItem == this
}
