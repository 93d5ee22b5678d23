package com.lanlatix.frame.deviceid

/**
 * 获取设备唯一标识服务
 */
interface DeviceIdService2 {
    /**
     * 返回设备唯一标识
     */
    fun getDeviceId(): String

    /**
     * 返回AndroidId唯一标识
     */
    fun getAndroidId(): String

    /**
     * 返回Oaid
     */
    fun getOaid(): String

    /**
     * 获取GAID
     */
    suspend fun fetchGaid(): String

    /**
     * 获取设备唯一标识
     */
    suspend fun requestDeviceId(): String

    /**
     * 同步获取本地缓存的设备唯一标识
     */
    fun getCachedId(): String?

    /**
     * 清空缓存
     */
    fun clearCache()
}
