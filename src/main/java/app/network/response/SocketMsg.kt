/*
 * Gson-serialized socket message pairing a uri with a typed data payload.
 */
package app.network.response

import com.google.gson.annotations.SerializedName

data class SocketMsg<T : Any>(
    @SerializedName("uri")
    private var uri: String = "",
    @SerializedName("data")
    private var data: T
)
