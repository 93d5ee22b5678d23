package com.lanlatix.weparty.module.operation.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An activity's daily tasks as the server sends them; the game daily sign-in's reward is the first
 * task's first reward.
 */
data class ActivityTaskRes(
    @SerializedName("dailyTaskItems") val dailyTaskItems: List<ActivityTaskItem> = emptyList(),
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeList(dailyTaskItems)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityTaskRes> {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) =
                ActivityTaskRes(parcel.readArrayList(ActivityTaskItem::class.java.classLoader) as List<ActivityTaskItem>)

            override fun newArray(size: Int) = arrayOfNulls<ActivityTaskRes>(size)
        }
    }
}

/** One daily task and the rewards it gives. */
@Parcelize
data class ActivityTaskItem(
    @SerializedName("rewardInfo") val rewardInfo: List<RewardDetailData> = emptyList(),
) : Parcelable
