/*
 * Carries a game's request to stop a sound, identified by a name and a resource file name, read
 * from JSON and passed across Android parcels. writeToParcel writes soundName and then path, and
 * CREATOR reads them in the same order.
 */
package com.lanlatix.weparty.zalvovo.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 停止音频数据
 *
 * @param soundName 音频对应的name值。
 * @param path 取值为resource文件夹下文件名称，包括后缀名。
 */
data class StopSoundOpData(
    @SerializedName("sound_name")
    val soundName: String,
    @SerializedName("path")
    val path: String,
) : GameToNativeOpData() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StopSoundOpData> = object : Parcelable.Creator<StopSoundOpData> {
            override fun createFromParcel(parcel: Parcel): StopSoundOpData {
                // The !! makes creation throw if either string in the parcel is null.
                return StopSoundOpData(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StopSoundOpData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(soundName)
        out.writeString(path)
    }
}
