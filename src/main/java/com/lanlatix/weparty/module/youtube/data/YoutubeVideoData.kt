package com.lanlatix.weparty.module.youtube.data

import com.google.gson.annotations.SerializedName

/** A YouTube video that a video room can play: its id and its length in seconds. */
data class YoutubeVideoData(
    @SerializedName("videoId") val videoId: String = "",
    @SerializedName("videoDuration") val videoDuration: Float = 0f,
)
