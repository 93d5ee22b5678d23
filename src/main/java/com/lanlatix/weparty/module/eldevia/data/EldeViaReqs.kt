package com.lanlatix.weparty.module.eldevia.data

import com.google.gson.annotations.SerializedName

// The mic-grab game's requests (EldeViaApi): each names the game and its room (the view model
// fills uid with the room's id); the grab and the song's end also name the round they are for.

data class EldeViaReadyReq(
    @SerializedName("gameId") val gameId: String,
    @SerializedName("roomId") val uid: Long,
)

data class EldeViaStartReq(
    @SerializedName("gameId") val gameId: String,
    @SerializedName("roomId") val uid: Long,
)

data class EldeViaReq(
    @SerializedName("gameId") val gameId: String,
    @SerializedName("roomId") val uid: Long,
    @SerializedName("currentRound") val currentRound: Int,
)

data class SingFinishReq(
    @SerializedName("gameId") val gameId: String,
    @SerializedName("roomId") val uid: Long,
    @SerializedName("currentRound") val currentRound: Int,
)

/** The answer of the match: the room with a mic-grab game to go to. */
data class EldeViaMatchRes(
    @SerializedName("roomId") val roomId: Long,
)
