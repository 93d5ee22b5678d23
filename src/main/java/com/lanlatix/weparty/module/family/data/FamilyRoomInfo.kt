package com.lanlatix.weparty.module.family.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** A family's room in the room list, with the family's rank mark when it has one. */
data class FamilyRoomInfo(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("name") val roomName: String,
    @SerializedName("picurl") val roomCoverUrl: String,
    @SerializedName("persons") val persons: Long,
    @SerializedName("isNew") val isNewRoom: Boolean,
    @GsonNullable @SerializedName("familyCoverBorder") val familyCoverBorder: String?,
    @GsonNullable @SerializedName("tagInfo") val tagInfo: TagInfo?
) {
    /** The family's place ([rank]) in a ranking of [type] over the period [time]. */
    data class TagInfo(
        @SerializedName("time") val time: Int,
        @SerializedName("type") val type: Int,
        @SerializedName("rank") val rank: Int
    )

    fun areContentsTheSame(other: FamilyRoomInfo): Boolean = this == other
}
