package com.lanlatix.weparty.module.gift.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * A text or picture that a gift animation shows in its slot [key]: [type] is a DynamicEntityType
 * value, [value] the text or the picture's URL, [sizePx] a picture's size and [color] a text's.
 */
data class GiftDynamicEntity(
    @SerializedName("key") val key: String = "",
    @SerializedName("type") val type: Int = 0,
    @SerializedName("value") val value: String = "",
    @GsonNullable @SerializedName("sizePx") val sizePx: Int? = null,
    @GsonNullable @SerializedName("color") val color: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(type)
        dest.writeString(value)
        dest.writeValue(sizePx)
        dest.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftDynamicEntity> = object : Parcelable.Creator<GiftDynamicEntity> {
            override fun createFromParcel(parcel: Parcel) = GiftDynamicEntity(
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<GiftDynamicEntity?> = arrayOfNulls(size)
        }
    }
}
