/*
 * Gson model of a member enter effect.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

/**
 * Only url is public; the other four are private but still used by equals.
 */
data class RoomMemberEnterEffect(
    @SerializedName("url") val url: String,
    @SerializedName("scaleRatio") private val scaleRatio: Float,
    @SerializedName("dynamicResourceUrl") private val dynamicResourceUrl: String,
    @SerializedName("newAnimType") private val newAnimType: Float,
    @SerializedName("newDynamicResourceUrl") private val newDynamicResourceUrl: String
)
