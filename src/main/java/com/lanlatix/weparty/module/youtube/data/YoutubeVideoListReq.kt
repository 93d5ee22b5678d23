package com.lanlatix.weparty.module.youtube.data

import com.google.gson.annotations.SerializedName

/** A page of the videos that a video room can play: from [pageToken] (none for the first page), [pageSize] videos, those that match [keyWord] (all for an empty one). */
data class YoutubeVideoListReq(
    @SerializedName("pageToken") val pageToken: String?,
    @SerializedName("pageSize") val pageSize: Long,
    @SerializedName("keyWord") val keyWord: String,
)
