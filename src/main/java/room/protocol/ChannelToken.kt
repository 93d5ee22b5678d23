/*
 * Gson-mapped wrapper holding a single channel token string.
 */
package room.protocol

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class ChannelToken(
    @Must
    @SerializedName("token")
    val token: String,
)
