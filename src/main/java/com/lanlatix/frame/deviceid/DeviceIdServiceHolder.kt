package com.lanlatix.frame.deviceid

/**
 * Makes the app's device-id service from the app's device-id settings.
 */
object DeviceIdServiceHolder {
    fun create(config: DeviceIdRepository): DeviceIdService = DeviceIdService(config)
}
