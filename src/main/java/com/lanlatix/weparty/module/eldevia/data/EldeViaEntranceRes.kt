/*
 * Holds the server's flag for whether the entrance is shown. Gson reads the flag from the "show"
 * key, and the class implements Parcelable by hand so the value can be put into a Bundle or
 * Intent.
 */
package com.lanlatix.weparty.module.eldevia.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EldeViaEntranceRes(
    @SerializedName("show") val show: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the Boolean as 1 or 0. createFromParcel treats any non-zero int as true, so these
        // two methods must stay in step.
        out.writeInt(if (show) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EldeViaEntranceRes> = object : Parcelable.Creator<EldeViaEntranceRes> {
            override fun createFromParcel(parcel: Parcel): EldeViaEntranceRes {
                return EldeViaEntranceRes(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<EldeViaEntranceRes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
