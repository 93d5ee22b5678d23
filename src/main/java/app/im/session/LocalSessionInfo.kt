/*
 * Gson-mapped per-session record holding two read-offset message ids; its var fields let callers
 * update them in place.
 */
package app.im.session

import com.google.gson.annotations.SerializedName

data class LocalSessionInfo(
    @SerializedName("sessionId")
    var sessionId: String,
    @SerializedName("sessionReadOffsetMessageId")
    var sessionReadOffsetMessageId: Long,
    @SerializedName("official1V1ReadOffsetMessageId")
    var official1V1ReadOffsetMessageId: Long,
)
