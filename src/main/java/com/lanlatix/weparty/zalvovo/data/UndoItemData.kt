package com.lanlatix.weparty.zalvovo.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One of a player's undo items (a game's [PlayerExtraInfoData]): the item and how many the player holds. */
data class UndoItemData(
    @SerializedName("itemId")
    val itemId: Long,
    @SerializedName("count")
    val count: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UndoItemData> {
        override fun createFromParcel(source: Parcel): UndoItemData = UndoItemData(source.readLong(), source.readInt())

        override fun newArray(size: Int): Array<UndoItemData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(itemId)
        dest.writeInt(count)
    }
}
