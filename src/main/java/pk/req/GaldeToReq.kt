package pk.req

import com.google.gson.annotations.SerializedName

/** The body of pk/setUpGaldeTo, pk/startGaldeTo and pk/cancelGaldeTo; [duration] (minutes) counts for the set-up. */
data class GaldeToReq(
    @SerializedName("roomid") val roomId: Long,
    @SerializedName("duration") val duration: Int = 0,
)
