package app.game.data

import com.google.gson.annotations.SerializedName

/** Asks to receive the reward of an activity's game. */
data class GameCheckParam(
    @SerializedName("activityId") val activityId: Long = 0,
    @SerializedName("requestType") val requestType: Int = 0,
)
