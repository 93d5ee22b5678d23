/*
 * Holds one sensitive word entry that Gson parses from JSON and makes it Parcelable so it can be
 * passed between components. writeToParcel and the nested creator must stay in lockstep: id, uid,
 * word, a presence flag, then wordType only when present.
 */
package com.lanlatix.weparty.module.setting.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class SensitiveWordData(
    // 敏感词id
    @SerializedName("id") @Must val id: Int,
    // uid, not must
    @SerializedName("uid") val uid: Long,
    // 敏感词
    @SerializedName("word") val word: String,
    // wordType, 敏感词类型
    @SerializedName("wordType") val wordType: Int? = null
) : Parcelable {

    companion object {
        /**
         * tempSensitiveWordData uses these, so a locally built entry has id -1, uid 0 and a null
         * wordType.
         */
        private const val TEMP_ID = -1
        private const val TEMP_UID = 0L
        private const val CENSORWORD_CHECK_TEXT = 4
        private const val CENSORWORD_CHECK_ROOMTEXT_AND_IM = 12

        @JvmStatic
        fun tempSensitiveWordData(word: String) = SensitiveWordData(TEMP_ID, TEMP_UID, word)

        @JvmField
        val CREATOR: Parcelable.Creator<SensitiveWordData> = SensitiveWordDataCreator()
    }

    class SensitiveWordDataCreator : Parcelable.Creator<SensitiveWordData> {

        override fun newArray(size: Int): Array<SensitiveWordData?> = arrayOfNulls(size)

        /**
         * Reads in the order writeToParcel wrote; for wordType it reads the flag and takes a
         * second int only when the flag is nonzero, e.g. 1 then 12 gives 12.
         */
        override fun createFromParcel(parcel: Parcel) = SensitiveWordData(
            with(parcel) { readInt()!! },
            with(parcel) { readLong() },
            with(parcel) { readString()!! },
            // a leading 0 marks a null wordType
            with(parcel) { if (readInt() == 0) null else readInt() },
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only for exactly CENSORWORD_CHECK_ROOMTEXT_AND_IM; null or any other value gives false.
     */
    fun isImImpacted() = wordType != null && wordType == CENSORWORD_CHECK_ROOMTEXT_AND_IM

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeLong(uid)
            writeString(word)
            // A Parcel int cannot hold null, so this flag tells the reader whether a value
            // follows.
            writeInt(if (wordType == null) 0 else 1)
            wordType?.let { writeInt(it) }
        }
    }
}
