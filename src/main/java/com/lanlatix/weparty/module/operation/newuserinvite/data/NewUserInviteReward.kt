/*
 * Holds a new-user invite reward that Gson fills from JSON, where the key itemList fills
 * rewardList, and flattens it into a Parcel. writeToParcel emits the reward count, each reward,
 * the inviter id and then two strings. createFromParcel reads them back in that same order, so
 * adding or reordering a field means editing both methods together.
 */
package com.lanlatix.weparty.module.operation.newuserinvite.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.google.gson.annotations.SerializedName

data class NewUserInviteReward(
    @SerializedName("itemList")
    val rewardList: List<RewardDetailData>,
    @SerializedName("inviteUid")
    val inviteUid: Long,
    @SerializedName("inviteName")
    val inviteName: String,
    @SerializedName("backgroundUrl")
    val backgroundUrl: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // 写入 rewardList 大小
            writeInt(rewardList.size)

            // 写入 rewardList 中的每个对象
            rewardList.forEach { reward ->
                writeParcelable(reward, flags)
            }

            // 写入其他字段
            writeLong(inviteUid)
            writeString(inviteName)
            writeString(backgroundUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewUserInviteReward> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NewUserInviteReward = with(parcel) {
            // 创建并读取 rewardList
            val rewardList = MutableList(readInt()) {
                // Reads exactly as many rewards as the count written first, using this class's
                // loader; the unchecked cast treats the result as non-null elements.
                readParcelable<RewardDetailData>(NewUserInviteReward::class.java.classLoader)
            } as List<RewardDetailData>

            // 读取其他字段
            val inviteUid = readLong()
            // The !! throws NullPointerException if the parcel holds a null string at this
            // position.
            val inviteName = readString()!!
            val backgroundUrl = readString()!!

            // 返回创建的 NewUserInviteReward 对象
            NewUserInviteReward(
                rewardList = rewardList,
                inviteUid = inviteUid,
                inviteName = inviteName,
                backgroundUrl = backgroundUrl
            )
        }

        override fun newArray(size: Int): Array<NewUserInviteReward?> {
            return arrayOfNulls(size)
        }
    }
}
