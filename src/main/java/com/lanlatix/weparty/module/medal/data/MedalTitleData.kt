/*
 * Title row for the medal page that carries a heading plus total and obtained counts, written to
 * and read from a Parcel by hand.
 */
package com.lanlatix.weparty.module.medal.data

import android.os.Parcel
import android.os.Parcelable

data class MedalTitleData(
    val title: String,
    val total: Int,
    val obtainedCount: Int,
) : MedalPageItemData(), Parcelable {
    override fun getItemType(position: Int): Int {
        // Always a title row, whatever the position.
        return TYPE_MEDAL_TITLE
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: title, then total, then obtainedCount.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(total)
        out.writeInt(obtainedCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalTitleData> = object : Parcelable.Creator<MedalTitleData> {
            override fun newArray(size: Int): Array<MedalTitleData?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): MedalTitleData {
                // Reads fields in write order, so the first readInt is total and the second is
                // obtainedCount; the !! throws if the parcel holds a null string.
                return MedalTitleData(parcel.readString()!!, parcel.readInt(), parcel.readInt())
            }
        }
    }
}
