/*
 * Gson-mapped request body naming an activity and a request type, both defaulting to zero.
 */
package app.game.data

import com.google.gson.annotations.SerializedName

data class CommonActivityRewardInfoReq(
    @SerializedName("activityId") val activityId: Long = 0,
    @SerializedName("requestType") val requestType: Int = 0,
)
