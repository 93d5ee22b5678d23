/*
 * Lists room list categories, each with a numeric value, and parcels an entry by its name,
 * restoring it with valueOf.
 */
package com.lanlatix.weparty.module.room.data

import android.os.Parcel
import android.os.Parcelable

enum class RoomListType(val value: Int) : Parcelable {
    Popular(3),
    FOLLOW(1),
    EXPLORE(0);

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the name, not value, so renaming an entry makes valueOf throw when reading older
        // parcels.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RoomListType> {
        override fun newArray(size: Int): Array<RoomListType?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): RoomListType {
            return valueOf(parcel.readString()!!)
        }
    }
}
