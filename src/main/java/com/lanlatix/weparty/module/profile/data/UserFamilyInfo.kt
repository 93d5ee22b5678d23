/*
 * Holds a user's family as Gson parses it and carries it between Android components through a
 * hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must walk the eleven fields
 * in the same order and with the same types, because a Parcel holds no field names. Adding or
 * moving a field means changing both sides together.
 */
package com.lanlatix.weparty.module.profile.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The family a user belongs to, as the user's info carries it.
 */
data class UserFamilyInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("familyLevel") val familyLevel: Int = 0,
    @SerializedName("isOwner") val isOwner: Boolean = false,
    @SerializedName("isJoined") val isJoined: Boolean = false,
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("coverUrl") val coverUrl: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("memberNum") val memberNum: Int = 0,
    @SerializedName("memberNumLimit") val memberNumLimit: Int = 0,
    @SerializedName("tag") val tag: String = "",
    @SerializedName("rank") val rank: Int = 0,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(familyLevel)
        // Booleans travel as ints. True writes 1 and reads back as 1 != 0, which is true. False
        // writes 0.
        out.writeInt(if (isOwner) 1 else 0)
        out.writeInt(if (isJoined) 1 else 0)
        out.writeLong(uid)
        out.writeString(coverUrl)
        out.writeString(name)
        out.writeInt(memberNum)
        out.writeInt(memberNumLimit)
        out.writeString(tag)
        out.writeInt(rank)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFamilyInfo> {
            // Reads in the write order: id, level, the two flags, uid, cover, name, member count
            // and limit, tag, rank. A null string comes back as "".
            override fun createFromParcel(parcel: Parcel) =
                UserFamilyInfo(
                    parcel.readLong(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readLong(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt(),
                    parcel.readInt(), parcel.readString() ?: "", parcel.readInt()
                )

            override fun newArray(size: Int) = arrayOfNulls<UserFamilyInfo>(size)
        }
    }
}
