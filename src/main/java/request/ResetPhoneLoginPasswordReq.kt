package request

/**
 * Body of account/resetPhoneLoginPassword: a phone account's new password, or a mail with its
 * verify code to bind.
 */
data class ResetPhoneLoginPasswordReq(
    val email: String = "",
    val code: String = "",
    val phone: String = "",
    val password: String = "",
)
