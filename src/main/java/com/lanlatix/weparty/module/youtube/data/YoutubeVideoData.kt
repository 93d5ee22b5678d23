package com.lanlatix.weparty.module.youtube.data

import com.google.gson.annotations.SerializedName

/** A YouTube video that a video room can play: its id, its length in seconds and its title. */
data class YoutubeVideoData(
    @SerializedName("videoId") val videoId: String = "",
    @SerializedName("videoDuration") val videoDuration: Float = 0f,
    @SerializedName("title") val title: String = "",
)
