package com.lanlatix.weparty.theme.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The seat decorations a theme's extra config carries (ThemeExtraConfigInfo.roomDecorateInfo): the
 * owner's seat's, the super seat's, and one for each row of the other seats.
 */
class RoomDecorateInfo(
    @SerializedName("roomOwnerDecorateInfo") val roomOwnerDecorateInfo: SeatDecorateInfo = SeatDecorateInfo(),
    @SerializedName("superMicDecorateInfo") val superMicDecorateInfo: SeatDecorateInfo = SeatDecorateInfo(),
    @SerializedName("micSeatDecorateInfos") val micSeatDecorateInfos: List<SeatDecorateInfo> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomOwnerDecorateInfo.fgResUrl)
        parcel.writeString(superMicDecorateInfo.fgResUrl)
        parcel.writeStringList(micSeatDecorateInfos.map { it.fgResUrl })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomDecorateInfo> = object : Parcelable.Creator<RoomDecorateInfo> {
            override fun createFromParcel(parcel: Parcel) = RoomDecorateInfo(
                SeatDecorateInfo(parcel.readString()),
                SeatDecorateInfo(parcel.readString()),
                parcel.createStringArrayList().orEmpty().map { SeatDecorateInfo(it) }
            )

            override fun newArray(size: Int): Array<RoomDecorateInfo?> = arrayOfNulls(size)
        }
    }
}

/** A seat's decoration: the picture laid over its avatar. */
class SeatDecorateInfo(@SerializedName("fgResUrl") val fgResUrl: String? = null)
