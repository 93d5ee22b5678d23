package com.lanlatix.weparty.module.operation.brironix.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One gift of a user's gift wish: the gift, its picture and the wish's status ([BriroNixStatus]). */
@Parcelize
data class BriroNix(
    @SerializedName("giftId") val giftId: Long,
    @SerializedName("img") val img: String,
    @SerializedName("status") val status: Int,
) : Parcelable
