/*
 * Gson response pairing a uid with its deserialized UserInfo object.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

data class GetUserInfosRes(
    @SerializedName("uid") val uid: Long,
    @SerializedName("userInfo") val userInfo: UserInfo,
)
