/*
 * Gson model carrying the unreadCount and applyCount integers for friend applications.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

data class FriendApplyCountData(
    @SerializedName("unreadCount") val unreadCount: Int,
    @SerializedName("applyCount") val applyCount: Int,
)
