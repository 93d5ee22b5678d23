/*
 * Carries a decoration type's name, numeric type, lit and total counts, sort key and selection
 * flag across a Parcel. writeToParcel and createFromParcel must keep the same field order, because
 * Parcel data is read back purely by position.
 */
package com.lanlatix.weparty.module.decoration.data

import android.os.Parcel
import android.os.Parcelable

data class DecorationSystemTypeData(
    val typeName: String,
    val type:Int,
    val litCount:Int,
    val totalCount:Int,
    val sort:Int,
    var isSelected:Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(typeName)
            writeInt(type)
            writeInt(litCount)
            writeInt(totalCount)
            writeInt(sort)
            // The selection flag is written last, so it must also be read last.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DecorationSystemTypeData> {
        override fun createFromParcel(parcel: Parcel): DecorationSystemTypeData {
            with(parcel) {
                // Reads the six values in write order; a null typeName makes the !! throw a
                // NullPointerException.
                return DecorationSystemTypeData(
                    typeName = parcel.readString()!!,
                    type = parcel.readInt(),
                    litCount = parcel.readInt(),
                    totalCount = parcel.readInt(),
                    sort = parcel.readInt(),
                    isSelected = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<DecorationSystemTypeData?> = arrayOfNulls(size)
    }

}
