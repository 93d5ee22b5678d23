package com.lanlatix.weparty.imageselect.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One picture or video of the device that the picker lists and hands back: its file and its
 * content uri; [isChecked] and [number] (the order it was picked in) while several are picked.
 */
open class MediaInfo(val filePath: String = "", val uri: String = "") : Parcelable {
    var isChecked: Boolean = false
    var number: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filePath)
        dest.writeString(uri)
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(source: Parcel): MediaInfo = MediaInfo(source.readString().orEmpty(), source.readString().orEmpty())

        override fun newArray(size: Int): Array<MediaInfo?> = arrayOfNulls(size)
    }
}

/** A picture of the device. */
class ImageInfo(filePath: String, uri: String) : MediaInfo(filePath, uri)

/** A video of the device, [duration] ms long. */
class VideoInfo(filePath: String, uri: String, val duration: Long) : MediaInfo(filePath, uri)

/** The first tile of the grid, which takes a photo; it shows the folder's [cover]. */
class AddInfo(val cover: String?) : MediaInfo()

/** The empty row at the end of the grid. */
class SpaceInfo : MediaInfo()
