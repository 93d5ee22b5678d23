package request

/** Body of account/validate/verifyCode. */
data class ValidateVerifyCodeReq(
    val email: String,
    val token: String,
    val type: Int,
)
