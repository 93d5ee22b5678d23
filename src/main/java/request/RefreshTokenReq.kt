package request

/** Body of account/refreshToken. */
data class RefreshTokenReq(
    val token: String,
    val refreshToken: String,
)
