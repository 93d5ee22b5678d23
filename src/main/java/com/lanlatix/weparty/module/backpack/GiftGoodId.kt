package com.lanlatix.weparty.module.backpack

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A good id (a custom user id) that another user gave, waiting to be received or rejected. */
@Parcelize
data class GiftGoodId(@SerializedName("id") val id: Int) : Parcelable

/** What the receiver does with a given good id ([GiftGoodId]). */
enum class GiftGoodIdOpType(val type: Int) {
    Receive(1),
    Reject(2)
}
