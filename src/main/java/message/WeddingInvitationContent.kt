/*
 * Gson model of a wedding invitation, which MessageBody.weddingContent parses from its content
 * JSON. Each field maps to the JSON key named in its annotation.
 */
package message

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

data class WeddingInvitationContent(
    @SerializedName("title")
    val title: String,
    @SerializedName("proposalUid")
    val proposalUid: Long,
    @SerializedName("content")
    val content: String,
    @SerializedName("ringUrl")
    private val ringUrl: String,
    @SerializedName("cpUserInfo")
    val cpUserInfo: List<UserInfo>,
    @SerializedName("weddingTime")
    val weddingTime: Long
)
