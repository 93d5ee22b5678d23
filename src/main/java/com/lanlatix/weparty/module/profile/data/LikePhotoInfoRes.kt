/*
 * Gson response giving a photo's liked flag, its unread count and its like count as Long values.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

data class LikePhotoInfoRes(
    @SerializedName("liked")
    val liked: Boolean,
    @SerializedName("unreadNum")
    val unreadNum: Long,
    @SerializedName("likeNum")
    val likeNum: Long
)
