/*
 * A rank-to-coins pair parcelled by hand: writeToParcel writes rank then reward as ints, and
 * CREATOR reads them back in the same order.
 */
package com.lanlatix.weparty.zalvovo.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The coins that a game gives to the player who finishes at [rank]. */
data class GameRewardData(
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("reward") val reward: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel; swapping it would exchange rank and
        // reward.
        dest.writeInt(rank)
        dest.writeInt(reward)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameRewardData> = object : Parcelable.Creator<GameRewardData> {
            override fun createFromParcel(parcel: Parcel) = GameRewardData(parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int): Array<GameRewardData?> = arrayOfNulls(size)
        }
    }
}
