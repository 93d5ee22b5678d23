/*
 * Request body with a match id and a female/male flag that defaults to true when omitted.
 */
package app.chat.match

import com.google.gson.annotations.SerializedName

data class GarvaNixRequest(
    @SerializedName("matchId")
    private val matchId: Long,
    @SerializedName("matchFemaleOrMale")
    private val female: Boolean = true
) {
    override fun toString(): String {
        return "GarvaNixReq(matchId=$matchId, female=$female)"
    }
}
