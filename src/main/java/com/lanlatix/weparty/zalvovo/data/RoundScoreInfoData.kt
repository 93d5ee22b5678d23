/*
 * Records the score won in a numbered room round, with score read from the JSON key "win_score"
 * rather than "score". The object is passed across Android parcels by writing round and then
 * score, and CREATOR reads them back in the same order.
 */
package com.lanlatix.weparty.zalvovo.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 房间每轮结束后的分数
 *
 * @param round 第几轮
 * @param score 该轮赢得的分数
 */
data class RoundScoreInfoData(
    @SerializedName("round")
    val round: Int,
    @SerializedName("win_score")
    val score: Int
) : GameToNativeInfoData() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoundScoreInfoData> = object : Parcelable.Creator<RoundScoreInfoData> {
            override fun createFromParcel(parcel: Parcel): RoundScoreInfoData {
                // Both values are ints, so a mismatch between the read and write order swaps round
                // and score without any error.
                return RoundScoreInfoData(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<RoundScoreInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(round)
        out.writeInt(score)
    }
}
