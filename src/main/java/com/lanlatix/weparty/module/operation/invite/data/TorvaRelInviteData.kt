/*
 * Holds invite data (inviter uid, room id, reward list and invitee flag) read by Gson and passed
 * between components as a Parcelable. The reward list is written as a count followed by each
 * element. createFromParcel reads the fields back in exactly the order they were written.
 */
package com.lanlatix.weparty.module.operation.invite.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.google.gson.annotations.SerializedName

data class TorvaRelInviteData(
    @SerializedName("uid") val uid: Long, // 邀请人uid
    @SerializedName("roomId") val roomId: Long, // 直播间id
    @SerializedName("rewards") val rewards: List<RewardDetailData>, // 奖励列表
    @SerializedName("isInvitee") val isInvitee: Boolean, // 是否是待被邀请, true: 是， false: 否
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(writer: Parcel, flags: Int) {
        writer.writeLong(uid)
        writer.writeLong(roomId)
        // The size prefix tells the reader how many parcelables follow; for example, two rewards
        // write 2 and then two entries.
        writer.writeInt(rewards.size)
        rewards.forEach {
            writer.writeParcelable(it, flags)
        }
        // Written after the list, so it can only be read once every reward has been consumed.
        writer.writeInt(if (isInvitee) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TorvaRelInviteData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(reader: Parcel): TorvaRelInviteData {
                return TorvaRelInviteData(reader.readLong(),
                    reader.readLong(),
                    with(reader.readInt()) {
                        // Preallocates capacity for the count just read, then repeat reads that
                        // many rewards using this class's class loader.
                        ArrayList<RewardDetailData?>(this).apply {
                            repeat(this@with) {
                                add(reader.readParcelable<RewardDetailData>(TorvaRelInviteData::class.java.classLoader))
                            }
                        }
                    } as List<RewardDetailData>,
                    reader.readInt() != 0)
            }

            override fun newArray(size: Int): Array<TorvaRelInviteData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
