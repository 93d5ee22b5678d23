package com.lanlatix.weparty.module.gift.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One row of a gift's instructions: an icon and a text, each by language code. */
data class GiftInstruction(
    @SerializedName("icon") val icon: Map<String, String> = emptyMap(),
    @SerializedName("desc") val desc: Map<String, String> = emptyMap(),
) : Parcelable {
    /** The icon in [languageCode], else the English one. */
    fun getIconBy(languageCode: String): String = icon[languageCode] ?: icon["en"].orEmpty()

    /** The text in [languageCode], else the English one. */
    fun getDescBy(languageCode: String): String = desc[languageCode] ?: desc["en"].orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(icon)
        dest.writeMap(desc)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun Parcel.readStringMap(): Map<String, String> =
            HashMap<String, String>().also { readMap(it as MutableMap<Any?, Any?>, String::class.java.classLoader) }

        @JvmField
        val CREATOR: Parcelable.Creator<GiftInstruction> = object : Parcelable.Creator<GiftInstruction> {
            override fun createFromParcel(parcel: Parcel) = GiftInstruction(parcel.readStringMap(), parcel.readStringMap())
            override fun newArray(size: Int): Array<GiftInstruction?> = arrayOfNulls(size)
        }
    }
}
