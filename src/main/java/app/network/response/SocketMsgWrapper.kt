/*
 * Wraps a SocketMsg under "msg" with a string map under "info", empty by default.
 */
package app.network.response

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class SocketMsgWrapper<T : Any>(
    @SerializedName("msg")
    private val msg: SocketMsg<T>,
    @SerializedName("info")
    private val info: HashMap<String, String> = HashMap()
)
