/*
 * Match outcome parsed from JSON, holding the match id, the matched user's uid and a phase number;
 * of the three fields, only the phase lacks @Must.
 */
package app.chat.match

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class GarvaNixResult(
    @Must @SerializedName("matchId") val matchId: Long,
    @Must @SerializedName("matchedUid") val matchedUid: Long,
    @SerializedName("matchedPhase") val matchedPhase: Int,
) {
    override fun toString(): String {
        return "GarvaNixResult(matchId=$matchId, matchedUid=$matchedUid, matchedPhase=$matchedPhase)"
    }
}
