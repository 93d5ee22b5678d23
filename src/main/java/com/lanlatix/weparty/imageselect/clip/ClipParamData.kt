package com.lanlatix.weparty.imageselect.clip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How a picked image is clipped: to [outputWidth] dp wide at [aspectRatio] (width / height), the frame's ratio fixed or not. */
@Parcelize
data class ClipParamData(
    val outputWidth: Int,
    val aspectRatio: Double,
    val fixedRatio: Boolean,
) : Parcelable
