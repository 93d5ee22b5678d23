package api

import com.google.gson.annotations.SerializedName

/** The room task's report that the new user [uid] has stayed on a mic seat for [duration] seconds. */
data class NewUserInMicReq(
    @SerializedName("uid") val uid: Long,
    @SerializedName("duration") val duration: Int
) {
    companion object {
        fun create(uid: Long, duration: Int) = NewUserInMicReq(uid, duration)
    }
}
