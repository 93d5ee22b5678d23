/*
 * Bundles a player's undo item list, the cap on undo items and a flag for new play, read from JSON
 * and passed across Android parcels. The list is written as a count followed by each item's own
 * parcel form, and the count is read back first to know how many items follow.
 */
package com.lanlatix.weparty.zalvovo.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 玩家额外信息
 *
 * @param ludoItemList 撤销道具列表
 * @param undoItemCountLimit 撤销道具数量上限
 * @param isUndoNewPlay 是否在游戏对局中发放新的用具
 */
data class PlayerExtraInfoData(
    @SerializedName("undoItemList")
    val ludoItemList: List<UndoItemData>,
    @SerializedName("undoItemCountLimit")
    val undoItemCountLimit: Int,
    @SerializedName("isUndoNewPlay")
    val isUndoNewPlay : Boolean
): Parcelable {

    /**
     * Naming the companion CREATOR exposes it to Java as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<PlayerExtraInfoData> {
        override fun createFromParcel(source: Parcel): PlayerExtraInfoData {
            val ludoItemList = mutableListOf<UndoItemData>()
            // A count of 0 yields an empty list; a negative count also runs repeat zero times.
            val listSize = source.readInt()
            repeat(listSize) {
                // Works only if UndoItemData.CREATOR consumes exactly what
                // UndoItemData.writeToParcel wrote, otherwise the reads that follow fall out of
                // step.
                ludoItemList.add(UndoItemData.CREATOR.createFromParcel(source))
            }

            // Named arguments are evaluated in the order written, so the limit is read before the
            // flag. For two items the parcel reads: 2, item one, item two, limit, then 1 or 0.
            return PlayerExtraInfoData(
                ludoItemList = ludoItemList,
                undoItemCountLimit = source.readInt(),
                isUndoNewPlay = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlayerExtraInfoData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ludoItemList.size)
        ludoItemList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(undoItemCountLimit)
        // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isUndoNewPlay) 1 else 0)
    }
}
