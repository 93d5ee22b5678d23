/*
 * Holds one player's end-of-game result, filled by Gson and sent between components as a
 * Parcelable. The parcel stores values by position, not by name. For that reason, writeToParcel
 * and ResultCreator.createFromParcel must keep the same field order: playerId, feeOrder, isWinner,
 * rank, score, reward, exp.
 */
package com.lanlatix.weparty.domino.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayerResult(
    @SerializedName("playerId")
    var playerId: Long = 0L,
    @SerializedName("feeOrder")
    val feeOrder: String = "",
    @SerializedName("isWinner")
    val isWinner: Boolean,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("score")
    var score: Int,
    @SerializedName("reward")
    var reward: Int,
    @SerializedName("exp")
    var exp: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(playerId)
        dest.writeString(feeOrder)
        // The Boolean goes in as an int, 1 or 0; the reader turns any nonzero int into true.
        dest.writeInt(
           if (isWinner) 1 else 0
        )
        dest.writeInt(rank)
        dest.writeInt(score)
        dest.writeInt(reward)
        dest.writeInt(exp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerResult> {
        class ResultCreator : Parcelable.Creator<PlayerResult> {
            override fun newArray(size: Int): Array<PlayerResult?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): PlayerResult {
                // Each argument reads the next value in writeToParcel's order, so swapping two of
                // the int reads would silently mix up rank, score, reward and exp.
                return PlayerResult(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
        }

        /**
         * DominoGameOverNotify's creator reaches this method once per player, and each call uses a
         * new ResultCreator.
         */
        override fun createFromParcel(parcel: Parcel): PlayerResult {
            return ResultCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<PlayerResult?> {
            return arrayOfNulls(size)
        }
    }
}
