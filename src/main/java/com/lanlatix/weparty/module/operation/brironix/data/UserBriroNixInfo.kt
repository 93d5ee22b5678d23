package com.lanlatix.weparty.module.operation.brironix.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A user's gift wish: the wished gifts and the wish's status ([BriroNixStatus]). */
@Parcelize
data class UserBriroNixInfo(
    @SerializedName("giftWishes") val giftWishes: List<BriroNix>,
    @SerializedName("status") var status: Int,
) : Parcelable
