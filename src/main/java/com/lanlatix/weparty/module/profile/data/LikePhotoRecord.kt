package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

/** A user who liked one of the current user's photos: who, which photo and when. */
data class LikePhotoRecord(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("photoUrl")
    val photoUrl: String = "",
    @SerializedName("likeTime")
    val likeTime: Long = 0L
)
