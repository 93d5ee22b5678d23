package com.lanlatix.weparty.imageselect.clip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which tip the image picker shows above the images ([showMes]), when [isShow]. */
@Parcelize
data class MesTipData(
    val isShow: Boolean,
    val showMes: MesType?
) : Parcelable

/** The picker's tips: for an avatar, for a room cover. */
enum class MesType {
    Avatar,
    RoomCover
}
