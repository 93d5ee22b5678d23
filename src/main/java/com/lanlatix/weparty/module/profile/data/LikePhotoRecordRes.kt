/*
 * Gson response pairing a user id with its list of LikePhotoRecord entries.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

data class LikePhotoRecordRes(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("records")
    val records: List<LikePhotoRecord>
)
