package request

/** Body of account/googleMailByDevice. */
data class GoogleMailByDeviceReq(
    val deviceId: String,
    val deviceFt: String?,
)
