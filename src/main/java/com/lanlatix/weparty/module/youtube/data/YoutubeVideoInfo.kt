package com.lanlatix.weparty.module.youtube.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * The video that a video room plays: the video, who put it on, its place in the play list and
 * the second it has reached ([currentSecond], moved on by the player).
 */
data class YoutubeVideoInfo(
    @GsonNullable @SerializedName("videoData") val videoData: YoutubeVideoData? = null,
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("index") val index: Int = 0,
    @SerializedName("currentSecond") var currentSecond: Int = 0,
) {
    /** Where playing starts: the second the room's video has reached. */
    fun getStartSecond(): Int = currentSecond
}
