/*
 * Bundles a medal page's two counts with its medal list. It parcels them by writing the counts,
 * then the list size, then each MedalInfoData in that class's own layout, and the creator reads
 * them back in the same order.
 */
package com.lanlatix.weparty.module.medal.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedalPageInfoData(
    @SerializedName("receivedCount") // 已领取的徽章数目
    val receivedCount: Int,
    @SerializedName("totalCount") // 所有的徽章数目
    val totalCount: Int,
    @SerializedName("medalList") // 所有的徽章数据
    val medalList: List<MedalInfoData>
) : Parcelable {
    class MedalPageInfoParcelCreator : Parcelable.Creator<MedalPageInfoData> {
        /**
         * receivedCount and totalCount are read as written, not recomputed from the list, so they
         * can differ from medalList.
         */
        override fun createFromParcel(parcel: Parcel): MedalPageInfoData {
            val receivedCount = parcel.readInt()
            val totalCount = parcel.readInt()
            val medalInfoList = mutableListOf<MedalInfoData>()
            // No null flag comes before the list because medalList is non-null; a size of 0 gives
            // an empty list.
            val size = parcel.readInt()
            repeat(size) {
                val medalInfo = MedalInfoData.CREATOR.createFromParcel(parcel)
                medalInfoList.add(medalInfo)
            }
            return MedalPageInfoData(receivedCount, totalCount, medalInfoList)
        }

        override fun newArray(size: Int): Array<MedalPageInfoData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(receivedCount)
        out.writeInt(totalCount)
        out.writeInt(medalList.size)
        // Each medal writes its full field sequence back to back, so the reader must consume
        // exactly one MedalInfoData per entry.
        medalList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalPageInfoData> = MedalPageInfoParcelCreator()
    }
}
