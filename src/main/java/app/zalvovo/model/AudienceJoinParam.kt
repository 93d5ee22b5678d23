package app.zalvovo.model

import com.google.gson.annotations.SerializedName

/**
 * Joins a running game as an audience; the exit is AudienceExitReq.
 */
data class AudienceJoinParam(
    @SerializedName("gameId")
    val gameId: String,
    @SerializedName("gameMeta")
    val gameMeta: String
)
