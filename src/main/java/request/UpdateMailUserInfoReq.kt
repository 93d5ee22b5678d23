package request

/** Body of account/updateMailUserInfo. */
data class UpdateMailUserInfoReq(
    val uid: String,
    val email: String,
    val password: String,
)
