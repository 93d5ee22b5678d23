/*
 * Carries a couple level-up notice, the new level plus both users' ids, names and avatars, and
 * lets Android pass it between components as a Parcelable by writing the fields in a fixed order
 * and reading them back in that same order.
 */
package com.lanlatix.weparty.couple.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoupleLevelUpNotify(
    @SerializedName("level") val level: Int,
    @SerializedName("uid") val uid: Long,
    @SerializedName("otherUid") val otherUid: Long,
    @SerializedName("name") val name: String,
    @SerializedName("otherName") val otherName: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("otherAvatar") val otherAvatar: String,
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here must match the reads in createFromParcel; swapping two strings would
     * silently mix up names and avatars.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(level)
        out.writeLong(uid)
        out.writeLong(otherUid)
        out.writeString(name)
        out.writeString(otherName)
        out.writeString(avatar)
        out.writeString(otherAvatar)
    }

    companion object CREATOR : Parcelable.Creator<CoupleLevelUpNotify> {
        override fun createFromParcel(parcel: Parcel) =
            CoupleLevelUpNotify(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int) = arrayOfNulls<CoupleLevelUpNotify>(size)
    }
}
