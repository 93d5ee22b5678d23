/*
 * Carries a gift-purchase notification (user id, bought flag, reward list) that Gson can read from
 * JSON and that Android can pass between components as a Parcelable. The private parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.lanlatix.weparty.module.webview.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.game.data.RewardItem
import com.google.gson.annotations.SerializedName

data class BuyUserGiftNotify(
    @SerializedName("userId") val userId: Long,
    @SerializedName("buy") val buy: Boolean,
    @SerializedName("rewardItems") val rewardItems: List<RewardItem>,
) : Parcelable {
    /**
     * Reads a long, then a boolean stored as an int (nonzero means true), then a count followed by
     * that many RewardItem entries.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        mutableListOf<RewardItem>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                val reward = RewardItem.CREATOR.createFromParcel(parcel)
                add(reward)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeInt(if (buy) 1 else 0)
        // The count goes first so the reader knows how many items to rebuild; an empty list writes
        // just 0.
        parcel.writeInt(rewardItems.size)
        rewardItems.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyUserGiftNotify> {
        override fun createFromParcel(parcel: Parcel): BuyUserGiftNotify {
            return BuyUserGiftNotify(parcel)
        }

        override fun newArray(size: Int): Array<BuyUserGiftNotify?> {
            return arrayOfNulls(size)
        }
    }
}
