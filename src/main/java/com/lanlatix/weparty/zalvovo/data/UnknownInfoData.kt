/*
 * Stands in for info data of a type with no fields to carry, yet still writes one int to its
 * parcel so that the read side has something to consume.
 */
package com.lanlatix.weparty.zalvovo.data

import android.os.Parcel
import android.os.Parcelable

class UnknownInfoData : GameToNativeInfoData() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownInfoData> = object : Parcelable.Creator<UnknownInfoData> {
            override fun createFromParcel(parcel: Parcel): UnknownInfoData {
                // The value read is discarded; reading it keeps a shared parcel aligned with the
                // single int written below.
                parcel.readInt()
                return UnknownInfoData()
            }

            override fun newArray(size: Int): Array<UnknownInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
