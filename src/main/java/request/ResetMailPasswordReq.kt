package request

/** Body of account/mail/resetPassword. */
data class ResetMailPasswordReq(
    val email: String,
    val code: String,
    val deviceId: String,
)
