/*
 * Reply to the coin bonus exchange, carrying the seqId and the amount of coins added. It is
 * parcelled as two longs, seqId then addValue, and read back in the same order.
 */
package com.lanlatix.weparty.module.roomtask.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExchangeAladdinCoinBonusRes(
    /**seqId**/
    @SerializedName("seqId")
    val seqId: Long,
    /**增加的金币**/
    @SerializedName("addValue")
    val addValue: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExchangeAladdinCoinBonusRes> {
            override fun createFromParcel(parcel: Parcel): ExchangeAladdinCoinBonusRes {
                // Reads follow the write order in writeToParcel, first seqId and then addValue.
                return ExchangeAladdinCoinBonusRes(
                    seqId = parcel.readLong(),
                    addValue = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ExchangeAladdinCoinBonusRes?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because only longs are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(seqId)
        out.writeLong(addValue)
    }
}
