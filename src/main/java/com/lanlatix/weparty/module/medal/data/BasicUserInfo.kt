/*
 * Holds a user's name, uid and URL, mapped from JSON by Gson field names, and carries them across
 * Android Parcel boundaries. Parcel values carry no field tags, so writeToParcel and
 * BasicUserInfoCreator must keep the same order: name, uid, url.
 */
package com.lanlatix.weparty.module.medal.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasicUserInfo(
    @SerializedName("name") val name: String,
    @SerializedName("uid") val uid: Long,
    @SerializedName("url") val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(uid)
        dest.writeString(url)
    }

    class BasicUserInfoCreator : Parcelable.Creator<BasicUserInfo> {
        override fun newArray(size: Int): Array<BasicUserInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * The !! checks match the non-null properties, so a null string read back from the parcel
         * throws here instead of producing a broken object.
         */
        override fun createFromParcel(source: Parcel): BasicUserInfo {
            return with(source) {
                BasicUserInfo(
                    name = readString()!!,
                    uid = readLong(),
                    url = readString()!!
                )
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicUserInfo> = BasicUserInfoCreator()
    }
}
