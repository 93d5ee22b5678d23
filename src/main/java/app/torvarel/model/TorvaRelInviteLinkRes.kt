/*
 * Gson response holding the invite link read from JSON key url.
 */
package app.torvarel.model

import com.google.gson.annotations.SerializedName

data class TorvaRelInviteLinkRes(
    @SerializedName("url")
    val url: String
)
