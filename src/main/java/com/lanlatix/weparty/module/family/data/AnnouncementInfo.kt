package com.lanlatix.weparty.module.family.data

import com.google.gson.annotations.SerializedName

/** A family's announcement, as updateFamily sends it. */
data class AnnouncementInfo(
    @SerializedName("content")
    val content: String
)
