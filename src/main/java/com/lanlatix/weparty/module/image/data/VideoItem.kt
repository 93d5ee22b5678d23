/*
 * Holds a video's URL and dimensions and passes it between Android components as a Parcelable,
 * writing and reading the fields one by one in a fixed order.
 */
package com.lanlatix.weparty.module.image.data

import android.os.Parcel
import android.os.Parcelable

data class VideoItem(
    val url: String,
    val width: Int,
    val height: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(url)
            writeInt(width)
            writeInt(height)
        }
    }

    override fun describeContents() : Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoItem> {
        override fun createFromParcel(parcel: Parcel): VideoItem {
            // The reads must follow writeToParcel's order of url, width, height, and the !! throws
            // if the parcel holds a null string.
            return VideoItem(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }
        override fun newArray(size: Int): Array<VideoItem?> {
            return arrayOfNulls(size)
        }
    }
}
