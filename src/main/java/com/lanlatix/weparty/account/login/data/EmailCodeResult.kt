/*
 * Carries the result of an email verification-code request, parsed from JSON by Gson and passable
 * between Android components as a Parcelable. Writing and reading go through writeToParcel and the
 * nested creator, which must handle the four fields in the same order.
 */
package com.lanlatix.weparty.account.login.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmailCodeResult(
    @SerializedName(value = "seqId")
    val seqId: Long,
    @SerializedName(value = "mailAccount")
    val mailAccount: String,
    @SerializedName(value = "verifyCode")
    val verifyCode: String,
    @SerializedName(value = "tempToken")
    val tempToken: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: long, then three strings, mirrored exactly by
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(seqId)
        out.writeString(mailAccount)
        out.writeString(verifyCode)
        out.writeString(tempToken)
    }

    class EmailCodeResultCreator : Parcelable.Creator<EmailCodeResult> {
        override fun newArray(size: Int): Array<EmailCodeResult?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads in write order; each !! throws if a null string was written.
         */
        override fun createFromParcel(parcel: Parcel): EmailCodeResult  =  EmailCodeResult(
             parcel.readLong(),
             parcel.readString()!!,
             parcel.readString()!!,
             parcel.readString()!!,
        )

    }

    override fun toString(): String {
        return "EmailCodeResult(seqId=$seqId, mailAccount=$mailAccount, verifyCode=$verifyCode, tempToken=$tempToken)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailCodeResult> = EmailCodeResultCreator()
    }
}
