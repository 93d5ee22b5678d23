/*
 * Request for the coin bonus exchange in a room. Gson sends roomId under the key "roomid". As a
 * Parcelable it is written as two longs, seqId then roomId, and read back in that same order.
 */
package com.lanlatix.weparty.module.roomtask.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExchangeAladdinCoinBonusReq(
    /**seqId**/
    @SerializedName("seqId")
    val seqId: Long = System.currentTimeMillis(),
    /**房间id**/
    @SerializedName("roomid")
    val roomId: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExchangeAladdinCoinBonusReq> {
            override fun createFromParcel(parcel: Parcel): ExchangeAladdinCoinBonusReq {
                return ExchangeAladdinCoinBonusReq(
                    seqId = parcel.readLong(),
                    roomId = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<ExchangeAladdinCoinBonusReq?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(seqId)
        out.writeLong(roomId)
    }
}
