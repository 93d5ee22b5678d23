package com.lanlatix.weparty.module.backpack

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A good id (a custom user id) that another user gave, waiting to be received or rejected: the
 * gift's [id], the [goodId] itself, the [days] it lasts and who gave it.
 */
@Parcelize
data class GiftGoodId(
    @SerializedName("id") val id: Int,
    @SerializedName("goodId") val goodId: String? = null,
    @SerializedName("days") val days: Int = 0,
    @SerializedName("senderName") val senderName: String? = null
) : Parcelable

/** What the receiver does with a given good id ([GiftGoodId]). */
enum class GiftGoodIdOpType(val type: Int) {
    Receive(1),
    Reject(2)
}
