/*
 * Carries a medal-achievement notice, mapped from JSON by Gson keys, and passes it around as a
 * Parcelable. The notice holds status, medal id, level, score, creation time, two URLs, a name and
 * a description. writeToParcel and MedalAchieveNotifyCreator share a fixed field order, so a new
 * field must go into both at the same position.
 */
package com.lanlatix.weparty.module.medal.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedalAchieveNotify(
    @SerializedName("status") val status: Int,
    @SerializedName("medalId") val medalId: Long,
    @SerializedName("level") val level: Int,
    @SerializedName("score") val score: Long = 0,
    @SerializedName("createTime") val createTime: Long = 0L,
    @SerializedName("url") val url: String,
    @SerializedName("dynamicUrl") val dynamicUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("desc") val desc: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeLong(medalId)
        dest.writeInt(level)
        dest.writeLong(score)
        dest.writeLong(createTime)
        dest.writeString(url)
        dest.writeString(dynamicUrl)
        dest.writeString(name)
        dest.writeString(desc)
    }

    class MedalAchieveNotifyCreator : Parcelable.Creator<MedalAchieveNotify> {
        override fun newArray(size: Int): Array<MedalAchieveNotify?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads back in the exact order writeToParcel wrote: int, long, int, long, long, then four
         * strings. A mismatch would shift every later field.
         */
        override fun createFromParcel(source: Parcel): MedalAchieveNotify {
            return with(source) {
                MedalAchieveNotify(
                    status = readInt(),
                    medalId = readLong(),
                    level = readInt(),
                    score = readLong(),
                    createTime = readLong(),
                    url = readString()!!,
                    dynamicUrl = readString()!!,
                    name = readString()!!,
                    desc = readString()!!
                )
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalAchieveNotify> = MedalAchieveNotifyCreator()
    }
}
