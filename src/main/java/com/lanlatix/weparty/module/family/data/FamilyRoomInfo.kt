package com.lanlatix.weparty.module.family.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** A family's room as the room list's family cards show it. */
data class FamilyRoomInfo(
    @SerializedName("roomId") val roomId: Long = 0,
    @SerializedName("roomName") val roomName: String = "",
    @SerializedName("roomCoverUrl") val roomCoverUrl: String = "",
    @SerializedName("persons") val persons: Int = 0,
    @SerializedName("isNewRoom") val isNewRoom: Boolean = false,
    @SerializedName("ownerName") val ownerName: String = "",
    @SerializedName("ownerGender") val ownerGender: Int = 0,
    @GsonNullable @SerializedName("ownerFlag") val ownerFlag: String? = null,
    @GsonNullable @SerializedName("familyCoverBorder") val familyCoverBorder: String? = null,
    @GsonNullable @SerializedName("tagInfo") val tagInfo: TagInfo? = null,
    @GsonNullable @SerializedName("rocketUrl") val rocketUrl: String? = null,
    @SerializedName("pkIcon") val pkIcon: Boolean = false,
    @SerializedName("playingSuperWinner") val playingSuperWinner: Boolean = false,
) {
    /** The rank mark on the card: the board's time range, its type and the place. */
    data class TagInfo(
        @SerializedName("time") val time: Int,
        @SerializedName("type") val type: Int,
        @SerializedName("rank") val rank: Int,
    )

    fun areContentsTheSame(other: FamilyRoomInfo): Boolean = this == other
}

/** A friend who is in a family, as the family's friend list shows them. */
data class FriendInfo(
    @SerializedName("uid") val uid: Long,
    @SerializedName("url") val url: String = "",
)
