/*
 * Bundles a daily sign reward task with a free-play flag, read by Gson and flattened into a
 * Parcel. writeToParcel and CREATOR must use the same field order.
 */
package com.lanlatix.weparty.module.operation.gamedailysign

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.operation.activity.ActivityTaskRes
import com.google.gson.annotations.SerializedName

data class DailySignRewardReq(
    @SerializedName("dailySignReward") val dailySignReward: ActivityTaskRes,
    @SerializedName("curGameSupportFree") val curGameSupportFree: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested reward is written inline with no type marker, so createFromParcel has to read
        // it first through ActivityTaskRes.CREATOR.
        dailySignReward.writeToParcel(parcel, flags)
        // The Boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (curGameSupportFree) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DailySignRewardReq> {
            override fun createFromParcel(parcel: Parcel): DailySignRewardReq {
                return DailySignRewardReq(
                    ActivityTaskRes.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DailySignRewardReq?> {
                return arrayOfNulls(size)
            }
        }
    }
}
