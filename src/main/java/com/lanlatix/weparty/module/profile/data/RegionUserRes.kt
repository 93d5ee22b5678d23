package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.room.data.RoomUserInfo

/**
 * A user's region, how many of the allowed region changes were used, when changing closes
 * ([closeTs], a wall-clock time in ms) and the regions to change to.
 */
data class RegionUserRes(
    @SerializedName("region") val region: String,
    @SerializedName("changedNum") val changedNum: Int,
    @SerializedName("totalNum") val totalNum: Int,
    @SerializedName("closeTs") val closeTs: Long,
    @SerializedName("regionInfos") val regionInfos: List<RegionUserInfo>,
    @SerializedName("roomUserInfos") val roomUserInfos: List<RoomUserInfo> = emptyList(),
)

/** A region that the user may change to; [current] marks the user's own. */
data class RegionUserInfo(
    @SerializedName("region") val region: String,
    @SerializedName("current") val current: Boolean,
)
