package event

/** A stat event of the socket: its type, two arguments and the message uri. */
data class WebSocketEvent(
    val type: Int,
    val arg0: Int = 0,
    val arg1: String = "",
    val uri: String = ""
) : CommonParamsEvent()
