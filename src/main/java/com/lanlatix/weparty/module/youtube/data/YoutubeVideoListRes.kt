package com.lanlatix.weparty.module.youtube.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** A page of videos, and the token of the next page (none or empty after the last). */
data class YoutubeVideoListRes(
    @GsonNullable @SerializedName("nextPageToken") val nextPageToken: String? = null,
    @GsonNullable @SerializedName("videoList") val videoList: List<YoutubeVideoData>? = null,
)
