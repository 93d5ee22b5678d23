/*
 * Describes how an entry car draws its rider, and carries that config through a Parcel by hand.
 * The five fields are written and read in one fixed order.
 */
package com.lanlatix.weparty.module.profile.decorate.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * How an entry car shows its rider: the avatar's background and its ratio, the name's background
 * and colour, and where along the name's background the name sits (0 start, 1 end).
 */
data class CarCustomizedConfig(
    @SerializedName("avatarBg") val avatarBg: String = "",
    @SerializedName("avatarBgRatio") @GsonNullable val avatarBgRatio: Float? = null,
    @SerializedName("nickBg") @GsonNullable val nickBg: String? = null,
    @SerializedName("nickColor") @GsonNullable val nickColor: String? = null,
    @SerializedName("horizontalBias") @GsonNullable val horizontalBias: Float? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatarBg)
        // writeValue tags the kind of value it writes, so a null Float is written as null and
        // readValue returns null again instead of 0.
        dest.writeValue(avatarBgRatio)
        // writeString keeps null, so a missing nickBg or nickColor reads back as null.
        dest.writeString(nickBg)
        dest.writeString(nickColor)
        dest.writeValue(horizontalBias)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarCustomizedConfig> {
            // Reads in the write order. Only avatarBg turns a null into "". The nullable fields
            // keep their null.
            override fun createFromParcel(source: Parcel) =
                CarCustomizedConfig(
                    source.readString().orEmpty(),
                    source.readValue(Float::class.java.classLoader) as Float?,
                    source.readString(),
                    source.readString(),
                    source.readValue(Float::class.java.classLoader) as Float?,
                )

            override fun newArray(size: Int) = arrayOfNulls<CarCustomizedConfig>(size)
        }
    }
}
