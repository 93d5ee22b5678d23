/*
 * RewardDetailSource is a Gson-read reward level with a hand-written Parcelable. writeToParcel and
 * CREATOR must keep the same field order: the status, the item count (-1 for a null list), then
 * five fields per item. Any field added to Item must be written and read at the same position in
 * both, or every later value shifts.
 */
package com.lanlatix.weparty.module.game.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * One reward level of a game activity: whether the user received it
 * (GameActivityRewardInfo.STATUS_*) and the rewards it gives.
 */
data class RewardDetailSource(
    @SerializedName("receiveStatus") var receiveStatus: Int = 0,
    @GsonNullable @SerializedName("rewardItemList") val rewardItemList: List<Item>? = null,
) : Parcelable {

    /** One reward: its picture, count, type (a GiftType value), names by language and value. */
    data class Item(
        @SerializedName("rewardResourceUrl") val rewardResourceUrl: String = "",
        @SerializedName("num") val num: Int = 0,
        @SerializedName("rewardResourceType") val rewardResourceType: Int = 0,
        @SerializedName("rewardResourceName") val rewardResourceName: String = "",
        @SerializedName("rewardValue") val rewardValue: Long = 0,
    )

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(receiveStatus)
        val items = rewardItemList
        // -1 keeps a null list distinct from an empty one, which writes 0. For example, two items
        // write 2 and then two groups of five values.
        dest.writeInt(items?.size ?: -1)
        items?.forEach {
            dest.writeString(it.rewardResourceUrl)
            dest.writeInt(it.num)
            dest.writeInt(it.rewardResourceType)
            dest.writeString(it.rewardResourceName)
            dest.writeLong(it.rewardValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardDetailSource> = object : Parcelable.Creator<RewardDetailSource> {
            override fun createFromParcel(parcel: Parcel): RewardDetailSource {
                val status = parcel.readInt()
                val size = parcel.readInt()
                // A negative size restores null; otherwise size groups of five values are read
                // back.
                val items = if (size < 0) null else List(size) {
                    // Kotlin evaluates these arguments left to right, which matches the write
                    // order: url, num, type, name, value. A null string read back becomes "".
                    Item(parcel.readString().orEmpty(), parcel.readInt(), parcel.readInt(), parcel.readString().orEmpty(), parcel.readLong())
                }
                return RewardDetailSource(status, items)
            }

            override fun newArray(size: Int): Array<RewardDetailSource?> = arrayOfNulls(size)
        }
    }
}
