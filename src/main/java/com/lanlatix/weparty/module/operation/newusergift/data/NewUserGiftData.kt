/*
 * Holds a new-user gift payload whose JSON keys Gson maps by the annotated names, and lets it
 * travel in an Android Parcel. writeToParcel writes the reward count, then each reward, then the
 * coin count, then each coin, then roomId. CREATOR rebuilds the object by reading in exactly that
 * order, so any field change must be made on both sides in step.
 */
package com.lanlatix.weparty.module.operation.newusergift.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.google.gson.annotations.SerializedName

data class NewUserGiftData(
    @SerializedName("rewards")
    val rewards: List<RewardDetailData>,
    @SerializedName("giftCoins")
    val giftCoins: List<Int>,
    @SerializedName("roomId")
    val roomId: Long,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The count prefix tells createFromParcel how many elements to read back; an empty
            // list writes only 0.
            writeInt(rewards.size)
            rewards.forEach { writeParcelable(it, flags) }
            writeInt(giftCoins.size)
            giftCoins.forEach { writeInt(it) }
            // roomId is written last, matching the final readLong in createFromParcel.
            writeLong(roomId)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewUserGiftData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NewUserGiftData = with(parcel) {
            NewUserGiftData(
                rewards = MutableList(readInt()) {
                    // Each reward is read with this class's loader so RewardDetailData can be
                    // found, and the list is then cast to the non-null element type.
                    readParcelable<RewardDetailData>(NewUserGiftData::class.java.classLoader)
                } as List<RewardDetailData>,
                giftCoins = MutableList(readInt()) {
                    readInt()
                },
                roomId = readLong()
            )
        }

        override fun newArray(size: Int): Array<NewUserGiftData?> {
            return arrayOfNulls(size)
        }
    }
}
