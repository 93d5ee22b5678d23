package request

/** Body of account/resetPhoneLoginPassword. */
data class ResetPhoneLoginPasswordReq(
    val email: String,
    val code: String,
)
