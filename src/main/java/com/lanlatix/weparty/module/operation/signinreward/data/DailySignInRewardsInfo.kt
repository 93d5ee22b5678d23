/*
 * Models one day's sign-in reward as parsed from JSON, plus two local flags, bigSurprise and
 * today, which default to false and have no serialized names. areContentsTheSame compares every
 * field, flags included, so a change to either flag counts as changed content. rewardDesc turns
 * the reward value into display text. The Parcelable write and read pair handles the fields in one
 * fixed order.
 */
package com.lanlatix.weparty.module.operation.signinreward.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/**
 * 签到奖励信息
 */
data class DailySignInRewardsInfo(
    @Must
    @SerializedName("rewardId")
    val rewardId: Long,
    @Must
    @SerializedName("dayType")
    val dayType: Int,
    @Must
    @SerializedName("rewardType")
    val rewardType: Int,
    @Must
    @SerializedName("rewardValue")
    val rewardValue: Int,
    @Must
    @SerializedName("url")
    val url: String,
    @Must
    @SerializedName("status")
    val status: Int,
    // 是否是大礼物
    var bigSurprise: Boolean = false,
    // 是否是今天
    var today: Boolean = false
) : Parcelable {

    /**
     * Checks all eight constructor fields one by one and stops at the first mismatch.
     */
    fun areContentsTheSame(newItem: DailySignInRewardsInfo): Boolean {
        return this.rewardId == newItem.rewardId
                && this.dayType == newItem.dayType
                && this.rewardType == newItem.rewardType
                && this.rewardValue == newItem.rewardValue
                && this.url == newItem.url
                && this.status == newItem.status
                && this.bigSurprise == newItem.bigSurprise
                && this.today == newItem.today
    }

    val rewardDesc: String
        get() {
            // For GOODS rewards, rewardValue is multiplied by 1000L to get milliseconds; the Long
            // operand keeps the product from overflowing Int. TimeUtils.msToSeconds then converts
            // it back to seconds, and the result fills the operation_days string. Other reward
            // types show the raw number, so 50 gives "50".
            return if (rewardType == RewardType.GOODS.type) {
                ResourceUtils.getString(R.string.operation_days, TimeUtils.msToSeconds(rewardValue * 1000L))
            } else {
                rewardValue.toString()
            }
        }

    /**
     * The day counts as signed in only when status equals the status code of
     * SignInStatus.SIGNED_IN.
     */
    fun isSignIn(): Boolean {
        return this.status == SignInStatus.SIGNED_IN.status
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order must match createFromParcel. The two flags go last, as 1 or 0.
        out.writeLong(rewardId)
        out.writeInt(dayType)
        out.writeInt(rewardType)
        out.writeInt(rewardValue)
        out.writeString(url)
        out.writeInt(status)
        out.writeInt(if (bigSurprise) 1 else 0)
        out.writeInt(if (today) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DailySignInRewardsInfo> {
        override fun createFromParcel(parcel: Parcel): DailySignInRewardsInfo {
            val rewardId = parcel.readLong()
            val dayType = parcel.readInt()
            val rewardType = parcel.readInt()
            val rewardValue = parcel.readInt()
            // The !! throws if url was written as null.
            val url = parcel.readString()!!
            val status = parcel.readInt()
            // Any nonzero int reads back as true.
            val bigSurprise = parcel.readInt() != 0
            val today = parcel.readInt() != 0
            return DailySignInRewardsInfo(rewardId, dayType, rewardType, rewardValue, url, status, bigSurprise, today)
        }

        override fun newArray(size: Int): Array<DailySignInRewardsInfo?> = arrayOfNulls(size)
    }
}
