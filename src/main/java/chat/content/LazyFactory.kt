package chat.content

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * A room chat operation (ChatOperate's op) in [roomId]; [uid] names the user that a user-level
 * operation or status query is about.
 */
data class LazyFactory(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("op") val op: Int,
    @GsonNullable @SerializedName("uid") val uid: Long? = null
)
