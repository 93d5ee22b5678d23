package request

/** Body of account/login for an account and password (or mail code). */
data class AccountLoginReq(
    val account: String,
    val password: String,
    val loginType: String,
    val deviceId: String,
    val deviceFt: String?,
    val isEmulator: Boolean,
    val isVirtualApp: Boolean,
    val attributionId: String?,
)
