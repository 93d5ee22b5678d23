package com.lanlatix.weparty.theme.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The seat decorations a theme's extra config carries (ThemeExtraConfigInfo.roomDecorateInfo). The
 * seat decor views that read its parts are not in the build yet, so it holds none of them.
 */
class RoomDecorateInfo() : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomDecorateInfo> = object : Parcelable.Creator<RoomDecorateInfo> {
            override fun createFromParcel(parcel: Parcel) = RoomDecorateInfo()
            override fun newArray(size: Int): Array<RoomDecorateInfo?> = arrayOfNulls(size)
        }
    }
}
