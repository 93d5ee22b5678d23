/*
 * Holds a post's text and picture list, an optional translation, and a flag that chooses which
 * text to display. Gson fills it from the given JSON keys, and Parcelable carries it between
 * Android components. showContent shows the translation only when the flag is set and a
 * translation exists. The parcel write order must match the read order in CREATOR.
 */
package com.lanlatix.weparty.module.moment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class ContentInfo(
    @SerializedName("pics") @GsonNullable val pics: List<String>?,
    @SerializedName("text") val text: String,
    @SerializedName("tranText") @GsonNullable var translateText: String? = null,
    @SerializedName("textLang") @GsonNullable var textLang: String? = null,
    var showTranslateText: Boolean = false
) : Parcelable {

    /**
     * Returns true whenever the translation is not shown, even if translateText already holds a
     * value.
     */
    fun needTranslate(): Boolean {
        return !showTranslateText
    }

    val showContent: String
        get() = if (showTranslateText && !translateText.isNullOrEmpty()) {
            translateText ?: ""
        } else {
            text
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(pics)
        parcel.writeString(text)
        parcel.writeString(translateText)
        parcel.writeString(textLang)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (showTranslateText) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentInfo> = object : Parcelable.Creator<ContentInfo> {
            override fun createFromParcel(`in`: Parcel): ContentInfo {
                // text is non-null in the type, so the !! holds for parcels that this class wrote.
                return ContentInfo(
                    `in`.createStringArrayList(),
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ContentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
