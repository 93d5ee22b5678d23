package request

/** Body of account/mailVerifyCode. */
data class MailVerifyCodeReq(
    val email: String,
    val deviceId: String,
    val deviceFt: String?,
    val type: Int,
)
