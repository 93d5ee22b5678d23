/*
 * Holds reward data for joining a family and carries it between Android components through
 * hand-written Parcelable code; writeToParcel and the creator must handle the nine fields in the
 * same order.
 */
package com.lanlatix.weparty.module.family.data

import android.os.Parcel
import android.os.Parcelable

/**
 * description  : 家族入群赠送信息
 */
data class JoinFamilyRewardInfo(
    val durationReward: Int,
    val id: Int,
    val img: String,
    val issueType: Int,
    val level: Int,
    val linkId: Int,
    val name: String,
    val rewardType: Int,
    val rewardValue: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinFamilyRewardInfo> = JoinFamilyRewardInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format: createFromParcel reads the values back by position,
     * so reordering or adding a field means changing both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(durationReward)
        out.writeInt(id)
        out.writeString(img)
        out.writeInt(issueType)
        out.writeInt(level)
        out.writeInt(linkId)
        out.writeString(name)
        out.writeInt(rewardType)
        out.writeInt(rewardValue)
    }

    class JoinFamilyRewardInfoCreator : Parcelable.Creator<JoinFamilyRewardInfo> {
        override fun newArray(size: Int): Array<JoinFamilyRewardInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): JoinFamilyRewardInfo {
            // Both strings are asserted non-null with !!, so a parcel holding a null string at
            // those positions throws.
            return JoinFamilyRewardInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }
    }
}
