package app.stub

import com.google.gson.annotations.SerializedName

/**
 * Payload of the USER_LOGIN_KICK_NOTIFY push: why the server ended this session.
 */
class HeadlineData(
    @SerializedName("reason") val reason: Long? = null,
)
