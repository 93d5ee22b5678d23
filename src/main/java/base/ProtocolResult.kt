package base

/** A protocol reply as the network service hands it on: its wrapper id, JSON, call and code. */
data class ProtocolResult(
    val wrapperId: Int,
    val resJson: String,
    val call: Any?,
    val code: Int
)
