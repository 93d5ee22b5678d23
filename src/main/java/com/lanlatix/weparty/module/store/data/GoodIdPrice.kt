package com.lanlatix.weparty.module.store.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One way to buy a special id: how many days for how many coins, and its discount (percent off). */
@Parcelize
data class GoodIdPrice(
    @SerializedName("discountId") val discountId: Long,
    @SerializedName("days") val days: Int = 0,
    @SerializedName("goldCoins") val goldCoins: Int = 0,
    @SerializedName("off") val off: Int = 0,
    var selected: Boolean = false,
) : Parcelable
