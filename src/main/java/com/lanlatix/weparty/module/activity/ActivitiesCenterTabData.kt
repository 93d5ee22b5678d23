/*
 * Holds a tab's id and name and makes them Parcelable by hand, writing and reading the two fields
 * in one fixed order.
 */
package com.lanlatix.weparty.module.activity

import android.os.Parcel
import android.os.Parcelable

data class ActivitiesCenterTabData(
    val id: Int,
    val name: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivitiesCenterTabData> = TabDataCreator()
    }

    class TabDataCreator : Parcelable.Creator<ActivitiesCenterTabData> {
        override fun createFromParcel(parcel: Parcel): ActivitiesCenterTabData {
            // Reads must follow the write order, Int then String; a null name read from the parcel
            // throws here.
            return ActivitiesCenterTabData(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ActivitiesCenterTabData?> = arrayOfNulls(size)
    }
}
