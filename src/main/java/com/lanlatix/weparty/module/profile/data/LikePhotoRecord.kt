package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

/** A user who liked the current user's photos. */
data class LikePhotoRecord(
    @SerializedName("uid")
    val uid: Long
)
