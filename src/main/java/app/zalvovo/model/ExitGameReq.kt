/*
 * Gson-keyed exit request in which only roomId is required; game id, team code and game type stay
 * null unless given, and seqid takes the current millisecond time when the object is built.
 */
package app.zalvovo.model

import com.google.gson.annotations.SerializedName

public data class ExitGameReq(
    @SerializedName("roomId")
    public val roomId: Long,
    @SerializedName("gameId")
    public val gameId: String? = null,
    @SerializedName("teamCode")
    public val teamCode: String? = null,
    @SerializedName("gameType")
    public val gameType: Int? = null,
    @SerializedName("seqid")
    public val seqId: Long = System.currentTimeMillis()
)
