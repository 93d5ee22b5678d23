/*
 * RewardItem parcels itself by hand: writeToParcel and the CREATOR companion handle num, rewardNum
 * and the URL in that fixed order, and the two must stay in step.
 */
package com.lanlatix.weparty.module.game.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One reward of a push: [num] of a resource worth [rewardNum] each, shown by [rewardResourceUrl]. */
data class RewardItem(
    @SerializedName("num") val num: Int,
    @SerializedName("rewardNum") val rewardNum: Int,
    @SerializedName("rewardResourceUrl") val rewardResourceUrl: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        parcel.writeInt(rewardNum)
        parcel.writeString(rewardResourceUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<RewardItem> {
        /**
         * Reads in write order; readString may return null, which the nullable URL accepts.
         */
        override fun createFromParcel(parcel: Parcel) = RewardItem(parcel.readInt(), parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<RewardItem?> = arrayOfNulls(size)
    }
}
