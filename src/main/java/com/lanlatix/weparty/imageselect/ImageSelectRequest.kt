package com.lanlatix.weparty.imageselect

import com.lanlatix.weparty.imageselect.clip.ClipParamData
import com.lanlatix.weparty.imageselect.clip.MesTipData
import com.lanlatix.weparty.imageselect.model.MediaType

/** What the image picker is asked for: up to [maxNum] items of [mediaType], clipped by [clipParam] when given. */
data class ImageSelectRequest(
    val maxNum: Int = 1,
    val source: String = "",
    val clipParam: ClipParamData? = null,
    val mediaType: MediaType = MediaType.ALL,
    /** Whether a GIF may be picked as it is. */
    val gifOption: Boolean = false,
    val mesTip: MesTipData? = null,
    /** When the room cover's GIF right ends, shown in the room cover tip. */
    val coverExpireTime: Long = 0L,
)

/** What the picker gave back: the picked file's [path] and [uri], or nulls when nothing was picked. */
data class ImageSelectResult(
    val path: String?,
    val uri: String?,
    val mediaType: MediaType?,
)
