/*
 * Holds a level header row with a title, the number of lit items and the total number of items,
 * and passes it between Android components as a Parcelable whose constructor reads the four fields
 * in the order writeToParcel writes them.
 */
package com.lanlatix.weparty.module.decoration.data

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description 等级标题栏
 */
data class DecorationSystemKindTitleData(
    val titleName: String = "",// 名称
    val level: Int = 0,
    val lightCount: Int = 0,// 当前等级已点亮数量
    val totalCount: Int = 0,// 当前等级总数量
) : BaseDecorationItemData(), Parcelable {

    /**
     * titleName is read with !!, which holds because the non-null property is always written as a
     * non-null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleName)
        dest.writeInt(level)
        dest.writeInt(lightCount)
        dest.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DecorationSystemKindTitleData> {
        override fun createFromParcel(parcel: Parcel): DecorationSystemKindTitleData {
            return DecorationSystemKindTitleData(parcel)
        }

        override fun newArray(size: Int): Array<DecorationSystemKindTitleData?> {
            return arrayOfNulls(size)
        }
    }
}
