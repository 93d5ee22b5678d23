package request

/** Body of account/mailLogin. */
data class MailLoginReq(
    val email: String,
    val number: String,
    val channel: String,
    val deviceId: String,
    val deviceFt: String?,
    val isEmulator: Boolean,
    val isVirtualApp: Boolean,
    val attributionId: String?,
)
