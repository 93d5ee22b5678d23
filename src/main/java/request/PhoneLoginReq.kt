package request

/** Body of account/phonelogin: a password, or a verify code in phoneNumber. */
data class PhoneLoginReq(
    val phone: String,
    val password: String,
    val phoneNumber: String,
    val deviceId: String,
    val deviceFt: String?,
    val kk: String,
    val isEmulator: Boolean,
    val isVirtualApp: Boolean,
    val attributionId: String?,
)
