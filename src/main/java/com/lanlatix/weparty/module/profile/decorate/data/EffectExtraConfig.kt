/*
 * Describes one extra layer of a decoration effect, identified by key and a numeric type, with
 * optional text value, size and color. It is parsed from JSON and carried across a Parcel. The
 * optional weight drives fontWeight and is parcelled behind a 0/1 presence flag. fontWeight itself
 * is not written, so a value assigned to it does not survive a round trip through CREATOR.
 */
package com.lanlatix.weparty.module.profile.decorate.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class EffectExtraConfig(
    @Must
    @SerializedName(value = "type")
    val type: Int,
    @Must
    @SerializedName(value = "key")
    val key: String,
    @Must
    @SerializedName(value = "value")
    val value: String = "",
    @SerializedName(value = "sizePx")
    val sizePx: Int = 0,
    @SerializedName(value = "color")
    val color: String = "",
    @GsonNullable
    @SerializedName(value = "weight")
    val weight: Int? = null,
) : Parcelable {

    /**
     * 文字字重
     */
    var fontWeight: Int = SVGAFontWeight.BOLD.weight
        get() {
            // When weight is present, it replaces the backing field on every read, so a setter
            // call has no visible effect. Without weight, the getter returns the bold default or
            // the last assigned value.
            if (weight != null) {
                field = weight
            }
            return field
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(key)
        out.writeString(value)
        out.writeInt(sizePx)
        out.writeString(color)
        // Writes 1 before the weight, or a lone 0 when it is absent, which matches the check in
        // createFromParcel.
        if (weight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(weight)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EffectExtraConfig> =
            object : Parcelable.Creator<EffectExtraConfig> {

                override fun newArray(size: Int): Array<EffectExtraConfig?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): EffectExtraConfig = EffectExtraConfig(
                    type = parcel.readInt(),
                    key = parcel.readString()!!,
                    value = parcel.readString()!!,
                    sizePx = parcel.readInt(),
                    color = parcel.readString()!!,
                    weight = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                )
            }
    }
}
