/*
 * Gson-keyed request naming a game and its meta; seqid defaults to the construction time in
 * milliseconds.
 */
package app.zalvovo.model

import com.google.gson.annotations.SerializedName

data class AudienceExitReq(
    @SerializedName("gameId")
    val gameId: String,
    @SerializedName("gameMeta")
    val gameMeta: String,
    @SerializedName("seqid")
    val seqId: Long = System.currentTimeMillis(),
)
