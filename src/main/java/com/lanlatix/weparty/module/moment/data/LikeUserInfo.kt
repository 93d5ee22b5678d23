/*
 * Keeps one entry with a timestamp, an optional UserInfo and an integer type. Gson fills it, and
 * it travels between components as a Parcelable. As a list diff item, it compares its contents
 * field by field. The nested UserInfo is written behind a presence marker.
 */
package com.lanlatix.weparty.module.moment.data

import android.os.Parcel
import android.os.Parcelable
import app.room.notify.ListDiffItem as DiffItem
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

data class LikeUserInfo(
    @SerializedName("createTs") val createTs: Long,
    @SerializedName("userInfo") val userInfo: UserInfo?,
    @SerializedName("userType") val userType: Int = 0,
) : DiffItem, Parcelable {
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // Checks the same three fields as data-class equals.
        return newItem is LikeUserInfo && createTs == newItem.createTs && userInfo == newItem.userInfo && userType == newItem.userType
    }

    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        // Item identity also uses full data-class equality. An entry whose profile changes
        // therefore counts as a different item rather than an updated one.
        return this == newItem
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTs)
        // Writes 0 or 1 before the profile so the reader knows whether UserInfo data follows.
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeUserInfo> = object : Parcelable.Creator<LikeUserInfo> {
            override fun createFromParcel(parcel: Parcel): LikeUserInfo {
                // Arguments are evaluated in order to mirror the writes: the long, the marker, the
                // optional UserInfo, then userType.
                return LikeUserInfo(
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LikeUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
