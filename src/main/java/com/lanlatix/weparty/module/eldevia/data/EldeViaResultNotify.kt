package com.lanlatix.weparty.module.eldevia.data

import com.google.gson.annotations.SerializedName

/** The notify "GAME_MIC_GRAB_RESULT_LIST": a finished game's players, best first. */
data class EldeViaResultNotify(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("gameId") val gameId: String,
    @SerializedName("resultList") val resultList: List<EldeViaPlayerResult>,
)

data class EldeViaPlayerResult(
    @SerializedName("rank") val rank: Int,
    @SerializedName("playerId") val playerId: Long,
    @SerializedName("playerName") val playerName: String,
    @SerializedName("playerUrl") val playerUrl: String,
    @SerializedName("grabSuccessNum") val grabSuccessNum: Int,
    @SerializedName("singSuccessRatio") val singSuccessRatio: Int,
    @SerializedName("level") val level: Int,
)

/** The notify "GAME_MIC_GRAB_INFO": a room's game as it now stands, with its players by seat. */
data class EldeViaGameInfoNotify(
    @SerializedName("hostUid") val hostUid: Long,
    @SerializedName("gameInfo") val gameInfo: EldeViaGameInfo?,
    @SerializedName("userInfos") val userInfos: Map<Int, com.lanlatix.weparty.module.room.data.UserIxsaTecInfo>,
)
