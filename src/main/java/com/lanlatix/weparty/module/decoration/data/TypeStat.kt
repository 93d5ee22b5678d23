/*
 * Pairs a count of activated items with a total count, and makes the pair Parcelable by writing
 * and reading the two ints in a fixed order.
 */
package com.lanlatix.weparty.module.decoration.data

import android.os.Parcel
import android.os.Parcelable

data class TypeStat(
    val litCount: Int, // 已激活数量
    val totalCount: Int // 总数量
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(litCount)
            writeInt(totalCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<TypeStat> {
        override fun createFromParcel(parcel: Parcel): TypeStat {
            with(parcel) {
                // litCount must be read before totalCount to mirror writeToParcel; swapping them
                // would silently exchange the two values.
                return TypeStat(
                    litCount = parcel.readInt(),
                    totalCount = parcel.readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<TypeStat?> = arrayOfNulls(size)
    }

}
