package pushmessage

/**
 * One push message: what its notification shows and the deeplink that a tap on it opens.
 * [pushType] is a PushMessageType code.
 */
data class PushLabelClass(
    val id: Long,
    val pushType: Long,
    val title: String,
    val content: String,
    val imageUrl: String?,
    val link: String,
)
