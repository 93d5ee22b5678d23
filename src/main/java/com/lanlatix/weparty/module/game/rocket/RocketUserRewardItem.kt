/*
 * Holds one user's entry in a rocket reward ranking, with JSON keys mapped by Gson annotations,
 * and makes it Parcelable by hand. writeToParcel and createFromParcel must use the same field
 * order: uid, rank, coins, reward count, each reward, name, avatar. Changing one without the other
 * corrupts every later read.
 */
package com.lanlatix.weparty.module.game.rocket

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

data class RocketUserRewardItem(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("coins")
    val coins: Long,
    @SerializedName("rewards")
    val rewards: List<RewardDetailData>,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: String,
): Parcelable {

    /**
     * This is declared outside the constructor, so it is not parcelled and not part of equals,
     * hashCode or copy. It is always null after unparcelling.
     */
    var userInfo: UserInfo? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(uid)
        out.writeInt(rank)
        out.writeLong(coins)
        // The count goes first so the creator knows how many rewards to read back, for example 3
        // followed by three parcelables.
        out.writeInt(rewards.size)
        rewards.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeString(name)
        out.writeString(avatar)
    }

    class RocketUserRewardItemCreator : Parcelable.Creator<RocketUserRewardItem> {
        override fun newArray(size: Int) = arrayOfNulls<RocketUserRewardItem>(size)

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RocketUserRewardItem {
            return RocketUserRewardItem(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.run {
                    val size = readInt()
                    val list =  ArrayList<RewardDetailData?>(size)
                    repeat(size){
                        // This uses this class's loader so the reward parcelables can be found
                        // when unparcelling.
                        list.add(readParcelable<RewardDetailData>(RocketUserRewardItem::class.java.classLoader))
                    }
                    list as List<RewardDetailData>
                },
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RocketUserRewardItem> = RocketUserRewardItemCreator()
    }
}
