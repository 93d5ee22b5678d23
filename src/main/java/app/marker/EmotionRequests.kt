package app.marker

import com.google.gson.annotations.SerializedName

/** The version of an emotion the app holds. */
data class EmotionVersion(
    @SerializedName("id")
    val id: Int,
    @SerializedName("version")
    val version: Int
)

/** Asks for the emotion packages in [language], telling the server the emotions the app already has. */
data class EmotionPackagesRequest(
    @SerializedName("emotions")
    val emotions: List<EmotionVersion>,
    @SerializedName("language")
    val language: String
)

/** Sends the emotion [emotionId] in the room [roomId], with its slot result [resultIndex], to the mic users [targetUid]/[targetUids] if given. */
data class EmotionSendRequest(
    @SerializedName("emotionId")
    val emotionId: Int,
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("resultIndex")
    val resultIndex: Int = 0,
    @SerializedName("targetUid")
    val targetUid: Long? = null,
    @SerializedName("targetUids")
    val targetUids: List<Long>? = null,
    /** Where it was sent (SendEmotionScene), which the room's notify of it carries back. */
    @SerializedName("useScene")
    val scene: Int = 0,
)
