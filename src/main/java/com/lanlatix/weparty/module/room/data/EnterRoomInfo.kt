/*
 * Carries the parameters for entering a room between Android components as a Parcelable. Each
 * nullable Int is written as a presence flag followed by its value, and the private constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.lanlatix.weparty.module.room.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 这是一个扩展字段请谨慎添加字段
 */
data class EnterRoomInfo(val roomId: Long, val from: String, var password: String? = null, var rocketLevel: Int? = null,var gameType: Int? = null) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each flag is read first and its value is read only
     * when the flag is nonzero. The !! on from holds because writeToParcel writes a non-null
     * String there.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeString(from)
        parcel.writeString(password)
        // For example, rocketLevel 3 writes 1 and then 3, while null writes only 0.
        if(rocketLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // !! is needed because rocketLevel is a var, which a smart cast cannot narrow.
            parcel.writeInt(rocketLevel!!)
        }
        if(gameType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameType!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<EnterRoomInfo> {
        override fun createFromParcel(parcel: Parcel): EnterRoomInfo {
            return EnterRoomInfo(parcel)
        }

        override fun newArray(size: Int): Array<EnterRoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
