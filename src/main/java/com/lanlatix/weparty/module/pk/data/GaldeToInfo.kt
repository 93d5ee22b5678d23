package com.lanlatix.weparty.module.pk.data

import com.google.gson.annotations.SerializedName

/**
 * A room PK (pk/getGaldeToInfo, pk/getGaldeToRecords): its [status] ([STATUS_SET_UP] until the host
 * starts it, then [STATUS_RUNNING] until [endTime], then [STATUS_ENDED]), the teams' scores and the
 * members on the mic seats with their team and the gift value they got.
 */
data class GaldeToInfo(
    @SerializedName("pkId") val pkId: Long = 0L,
    @SerializedName("roomid") val roomId: Long = 0L,
    @SerializedName("status") val status: Int = 0,
    /** Minutes. */
    @SerializedName("duration") val duration: Int = 0,
    /** Milliseconds since the epoch, 0 until the PK starts. */
    @SerializedName("endTime") val endTime: Long = 0L,
    @SerializedName("redScore") val redScore: Long = 0L,
    @SerializedName("blueScore") val blueScore: Long = 0L,
    @SerializedName("winnerTeam") val winnerTeam: Int = PKTeam.Neither.value,
    @SerializedName("members") val members: List<GaldeToMember> = emptyList(),
) {
    /** The member of the winning team who got the most, or null on a draw. */
    val mvp: GaldeToMember?
        get() = members.filter { it.team == winnerTeam && winnerTeam != PKTeam.Neither.value }.maxByOrNull { it.score }

    companion object {
        const val STATUS_SET_UP = 1
        const val STATUS_RUNNING = 2
        const val STATUS_ENDED = 3
    }
}

data class GaldeToMember(
    @SerializedName("uid") val uid: Long = 0L,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("team") val team: Int = PKTeam.Neither.value,
    @SerializedName("score") val score: Long = 0L,
)
