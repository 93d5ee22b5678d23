/*
 * Holds a login response: session tokens, the user's profile, a reason string and an expiry value.
 * Gson fills it from JSON by the serialized names, and it can be passed across Android components
 * as a Parcelable. The nested creator must rebuild fields in the exact order that writeToParcel
 * writes them, including the nested UserInfo parcelable.
 */
package com.lanlatix.weparty.account.login.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

data class LoginResult(
    @SerializedName("seqid")
    val seqId: Long = 0L,
    @SerializedName("token")
    val token: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("userInfo")
    val userInfo: UserInfo,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("expire")
    val expire: Long, // 过期时间
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is long, string, string, parcelable, string, long; createFromParcel reads the same
     * sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(seqId)
        out.writeString(token)
        out.writeString(refreshToken)
        // UserInfo is written with the same flags, so it must itself be Parcelable.
        out.writeParcelable(userInfo, flags)
        out.writeString(reason)
        out.writeLong(expire)
    }

    class LoginResultCreator : Parcelable.Creator<LoginResult> {
        override fun newArray(size: Int): Array<LoginResult?> {
            return arrayOfNulls(size)
        }

        /**
         * The class loader of LoginResult is passed so the nested UserInfo class can be resolved;
         * a null UserInfo or string throws via !!.
         */
        override fun createFromParcel(parcel: Parcel): LoginResult  =  LoginResult(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<UserInfo>(
                LoginResult::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readLong() )

    }

    override fun toString(): String {
        return "LoginResult(seqId=$seqId, token=$token, refreshToken=$refreshToken, userInfo=$userInfo, reason=$reason, expire=$expire)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResult> = LoginResultCreator()
    }


}
