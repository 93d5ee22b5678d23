/*
 * Holds one tab's name, level and selection flag, and flattens them to a Parcel so they can be
 * passed between Android components. createFromParcel reads the fields back in the same order that
 * writeToParcel wrote them.
 */
package com.lanlatix.weparty.module.decoration.data

import android.os.Parcel
import android.os.Parcelable

data class DecorationSystemTabData(
    val tabName: String,
    val level: Int = 0,
    var isSelected: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(tabName)
            writeInt(level)
            // Booleans are written as 1 or 0, and reading treats any nonzero int as true.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DecorationSystemTabData> {
        override fun createFromParcel(parcel: Parcel): DecorationSystemTabData {
            with(parcel) {
                return DecorationSystemTabData(
                    tabName = parcel.readString()!!,
                    level = readInt(),
                    isSelected = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<DecorationSystemTabData?> = arrayOfNulls(size)
    }

}
