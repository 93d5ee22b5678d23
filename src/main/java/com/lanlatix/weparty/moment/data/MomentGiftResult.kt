/*
 * Models one page of the gifts a moment received, with hasMore telling whether another page
 * follows. Each gift row is a list-diff item keyed by its sender, so a list update treats rows
 * with the same sender as one row.
 */
package com.lanlatix.weparty.moment.data

import app.room.notify.ListDiffItem as DiffItem
import com.google.gson.annotations.SerializedName

/** One page of the gifts a moment received. */
data class MomentGiftResult(
    @SerializedName("giftList") val giftList: List<MomentGiftInfo> = emptyList(),
    @SerializedName("hasMore") val hasMore: Boolean = false,
)

/** One gift sent to a moment, with its sender. */
data class MomentGiftInfo(
    @SerializedName("sendUid") val sendUid: Long,
    @SerializedName("sendName") val sendName: String?,
    @SerializedName("sendIcon") val sendIcon: String?,
    @SerializedName("sendLevel") val sendLevel: Int,
    @SerializedName("sendGender") val sendGender: Int,
    @SerializedName("sendBirthday") val sendBirthday: Long,
    @SerializedName("giftIcon") val giftIcon: String?,
    @SerializedName("num") val num: Int,
) : DiffItem {
    /**
     * Rows match by sender alone: two gifts from one sender count as the same row.
     */
    override fun areItemsTheSame(newItem: DiffItem) = newItem is MomentGiftInfo && newItem.sendUid == sendUid
    /**
     * Data-class equality, so any changed field, such as num, redraws the row.
     */
    override fun areContentsTheSame(newItem: DiffItem) = newItem == this
}
