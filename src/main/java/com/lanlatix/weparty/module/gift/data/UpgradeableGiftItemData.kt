/*
 * Holds one gift together with the user's level for it, its selection flag and combo state, and
 * carries all of it through a Parcel. writeToParcel and the creator must agree on field order: the
 * GiftInfo comes first, then level, the selection flag, combo, comboFlag and comboStartTime.
 */
package com.lanlatix.weparty.module.gift.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 可升级礼物数据
 * @param {GiftInfo} giftInfo - 礼物元信息
 * @param {Int} userGiftLevel - 礼物等级
 * @property isSelected 是否被选中
 */
data class UpgradeableGiftItemData(
    val giftInfo: GiftInfo,
    val userGiftLevel: Int = 0,
    var isSelected: Boolean = false,
    var combo: Int = 0,
    var comboFlag: String? = null,
    var comboStartTime: Long = 0
) : Parcelable {

    class GiftItemDataCreator : Parcelable.Creator<UpgradeableGiftItemData> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; changing the order on one
         * side only would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel) = UpgradeableGiftItemData(
            GiftInfo.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<UpgradeableGiftItemData>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        giftInfo.writeToParcel(out, flags)
        out.writeInt(userGiftLevel)
        // The Boolean is written as 1 or 0 and read back as readInt() != 0.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(combo)
        out.writeString(comboFlag)
        out.writeLong(comboStartTime)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<UpgradeableGiftItemData> = GiftItemDataCreator()
    }
}
