/*
 * Holds a game activity reward response that is read through Gson annotations and passed between
 * Android components as a Parcelable. Only the first entry of detailList drives behaviour: its
 * receiveStatus is compared with the STATUS_ constants and changed in place, and its reward items
 * are copied into a RewardDetailData. writeToParcel and createFromParcel must keep the same field
 * order: name, list size, each detail, then rewardSourceContent.
 */
package com.lanlatix.weparty.module.game.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.room.data.RewardDetailData
import com.lanlatix.weparty.module.room.data.RewardItemData
import com.lanlatix.weparty.zalvovo.data.RoomPlayCenterOperatorType
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * rewardTypeName alone may be missing; detailList and rewardSourceContent are non-null in Kotlin.
 */
data class GameActivityRewardInfo(
    @GsonNullable
    @SerializedName("rewardTypeName") val rewardTypeName: String? = null,
    @SerializedName("detailList") val detailList: List<RewardDetailSource>,
    @SerializedName("rewardSourceContent") val rewardSourceContent: String, //等级
) : Parcelable {
    companion object {
        const val STATUS_UNRECEIVED = 0 //未领取
        const val STATUS_RECEIVED = 1 //已领取
        const val STATUS_INSUFFICIENT = 2

        @JvmField
        val CREATOR: Parcelable.Creator<GameActivityRewardInfo> = RewardInfoCreator()
    }

    class RewardInfoCreator : Parcelable.Creator<GameActivityRewardInfo> {
        override fun newArray(size: Int): Array<GameActivityRewardInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * The reads mirror writeToParcel step by step, and each detail relies on
         * RewardDetailSource.CREATOR consuming exactly what that detail's writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): GameActivityRewardInfo {
            val rewardTypeName = parcel.readString()
            val size = parcel.readInt()
            val detailList = mutableListOf<RewardDetailSource>()
            repeat(size) {
                detailList.add(RewardDetailSource.CREATOR.createFromParcel(parcel))
            }
            // The !! relies on writeToParcel always writing this non-null field.
            val rewardSourceContent = parcel.readString()!!
            return GameActivityRewardInfo(rewardTypeName, detailList, rewardSourceContent)
        }
    }

    /**
     * Does nothing on an empty list, and otherwise changes only the first detail in place.
     */
    fun changeReceiveStatus(status: Int) {
        if (detailList.isEmpty()) return
        detailList[0].receiveStatus = status
    }

    fun getLevel(): Int {
        return try {
            // For example "12" gives 12, while "" or any text with letters throws and yields 0.
            rewardSourceContent.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * True only when the first detail has status 0 (STATUS_UNRECEIVED) and a non-null, non-empty
     * item list.
     */
    fun hasRewardToReceived(): Boolean {
        return if (detailList.isEmpty()) {
            false
        } else {
            val detail = detailList[0]
            detail.receiveStatus == STATUS_UNRECEIVED && detail.rewardItemList.isNullOrEmpty().not()
        }
    }

    /**
     * Returns null for an empty detailList; a null item list still returns a result with an empty
     * list, tagged LUCKY_GAME_REWARD.
     */
    fun translateToRewardDetail(): RewardDetailData? {
        if (detailList.isEmpty()) return null
        val itemList = mutableListOf<RewardItemData>()
        detailList[0].rewardItemList?.forEach {
            itemList.add(
                RewardItemData(
                    it.rewardResourceUrl,
                    it.num,
                    it.rewardResourceType,
                    it.rewardResourceName,
                    it.rewardValue
                )
            )
        }
        return RewardDetailData(RoomPlayCenterOperatorType.LUCKY_GAME_REWARD, itemList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The size is written before the details so that createFromParcel knows how many to read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rewardTypeName)
        dest.writeInt(detailList.size)
        detailList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(rewardSourceContent)
    }
}
