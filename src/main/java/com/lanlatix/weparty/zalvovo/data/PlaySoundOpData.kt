/*
 * Carries a game's request to play a sound: a name, a type, a resource file name and a loop count,
 * read from JSON keys through Gson and passed across Android parcels. writeToParcel writes the
 * fields in constructor order, and CREATOR reads them back in that same order, so the two sides
 * must change together.
 */
package com.lanlatix.weparty.zalvovo.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Sound_Info，播放音频数据
 *
 * @param soundName 音频对应的name值。
 * @param soundType 音频类型
 * @param path 取值为resource文件夹下文件名称，包括后缀名。
 * @param loop 播放次数
 */
data class PlaySoundOpData(
    @SerializedName("sound_name")
    val soundName: String,
    @SerializedName("sound_type")
    val soundType: Int,
    @SerializedName("path")
    val path: String,
    @SerializedName("loop")
    val loop: Int
) : GameToNativeOpData() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaySoundOpData> = object : Parcelable.Creator<PlaySoundOpData> {
            override fun createFromParcel(parcel: Parcel): PlaySoundOpData {
                // Each string read uses !!, so it throws if the parcel holds a null string where
                // soundName or path should be.
                return PlaySoundOpData(parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<PlaySoundOpData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(soundName)
        out.writeInt(soundType)
        out.writeString(path)
        out.writeInt(loop)
    }
}
