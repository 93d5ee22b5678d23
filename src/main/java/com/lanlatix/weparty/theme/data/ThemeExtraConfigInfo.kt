/*
 * Holds a theme's extra configuration, a level plus room decoration info, read from JSON by parse
 * and passed between components as a Parcelable. writeToParcel writes the level and then lets
 * RoomDecorateInfo write itself, and CREATOR reads back in that same order, so the two must change
 * together.
 */
package com.lanlatix.weparty.theme.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.frame.data.json.gson
import com.google.gson.annotations.SerializedName

data class ThemeExtraConfigInfo(
    @SerializedName("level") val level: Int,
    @SerializedName("roomDecorateInfo") val roomDecorateInfo: RoomDecorateInfo
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        roomDecorateInfo.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeExtraConfigInfo> = object : Parcelable.Creator<ThemeExtraConfigInfo> {
            override fun createFromParcel(parcel: Parcel): ThemeExtraConfigInfo {
                return ThemeExtraConfigInfo(
                    parcel.readInt(),
                    RoomDecorateInfo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ThemeExtraConfigInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null for a null or empty string and also when Gson throws, so callers cannot
         * tell missing config from malformed config.
         */
        fun parse(string: String?) =
            if (string == null || string.isEmpty()) null else try {
                gson().fromJson(string, ThemeExtraConfigInfo::class.java)
            } catch (e: Exception) {
                null
            }
    }
}
