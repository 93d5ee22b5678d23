/*
 * Pairs a player count with the first-place reward for that count, read from JSON and passed
 * across Android parcels. writeToParcel writes playerCount and then firstRankReward, and CREATOR
 * reads them in that order.
 */
package com.lanlatix.weparty.zalvovo.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @param playerCount 游戏玩家数量
 * @param firstRankReward 该人数对应的第一名奖励量
 */
data class PlayerCountCoinReward(
    @SerializedName("playerCount")
    val playerCount: Int,
    @SerializedName("firstRankReward")
    val firstRankReward: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerCountCoinReward> = object : Parcelable.Creator<PlayerCountCoinReward> {
            override fun createFromParcel(parcel: Parcel): PlayerCountCoinReward {
                // Both fields are ints, so if the read order stops matching the write order, the
                // two values swap silently instead of failing.
                return PlayerCountCoinReward(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<PlayerCountCoinReward?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(playerCount)
        out.writeInt(firstRankReward)
    }
}
