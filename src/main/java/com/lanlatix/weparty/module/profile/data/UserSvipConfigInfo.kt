/*
 * Keeps which SVIP privileges are switched on and passes them through a Parcel by hand.
 * writeToParcel puts chatBubble and then micDynamic as ints, and createFromParcel reads two ints
 * in that same order.
 */
package com.lanlatix.weparty.module.profile.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The SVIP privileges a user has switched on: 1 is on, 0 off.
 */
data class UserSvipConfigInfo(
    @SerializedName("chatBubble") val chatBubble: Int = 0,
    @SerializedName("micDynamic") val micDynamic: Int = 0,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chatBubble)
        out.writeInt(micDynamic)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSvipConfigInfo> {
            // The arguments are positional, so the first int read must stay chatBubble.
            override fun createFromParcel(parcel: Parcel) = UserSvipConfigInfo(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<UserSvipConfigInfo>(size)
        }
    }
}
