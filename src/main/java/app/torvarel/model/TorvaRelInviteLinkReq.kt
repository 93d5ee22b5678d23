/*
 * Gson request body for an invite link; fields are private, so Kotlin callers set them only
 * through the constructor.
 */
package app.torvarel.model

import com.google.gson.annotations.SerializedName

data class TorvaRelInviteLinkReq(
    @SerializedName("uid")
    private val uid: Long,
    @SerializedName("roomid")
    private val roomid: Long,
    @SerializedName("medals")
    private val medals: List<String>?,
    @SerializedName("frame")
    private val frame: String?,
    @SerializedName("title")
    private val title: String,
    @SerializedName("desc")
    private val desc: String,
    @SerializedName("image")
    private val image: String
)
