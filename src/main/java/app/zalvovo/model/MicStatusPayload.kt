package app.zalvovo.model

import com.google.gson.annotations.SerializedName

/** A mic seat's voice as the game shows it (the MIC_STATUS op): the seated user and the seat's [MicStatus] code. */
data class MicStatusPayload(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("mic_status")
    val micStatus: Int,
) : GameOpPayload()
