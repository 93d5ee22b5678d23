/*
 * Holds a user's special id with its owner, expiry and prices, and writes them to and reads them
 * from a Parcel by hand.
 */
package com.lanlatix.weparty.module.profile.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.store.data.GoodIdPrice

/**
 * The special ("good") id that a user shows instead of the uid: whose it is and until when.
 */
data class GoodIdInfo(
    @SerializedName("goodId") val goodId: Long,
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("expireTime") val expireTime: Long = 0,
    @SerializedName("prices") val prices: List<GoodIdPrice> = emptyList(),
) : Parcelable {

    override fun describeContents() = 0

    /**
     * createFromParcel reads these back in exactly this order, so adding or reordering a field
     * means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(goodId)
        out.writeLong(uid)
        out.writeLong(expireTime)
        out.writeParcelableList(prices, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodIdInfo> {
            // Reads by position into the constructor, with the prices collected into a new mutable
            // list using GoodIdPrice's class loader.
            override fun createFromParcel(parcel: Parcel) = GoodIdInfo(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readParcelableList(mutableListOf<GoodIdPrice>(), GoodIdPrice::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<GoodIdInfo>(size)
        }
    }
}
