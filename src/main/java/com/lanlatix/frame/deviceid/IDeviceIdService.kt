package com.lanlatix.frame.deviceid

/**
 * 获取设备唯一标识服务
 */
interface IDeviceIdService {
    /**
     * 返回设备唯一标识
     */
    fun getDeviceId(): String?

    /**
     * 返回上次更新时的旧设备标识
     */
    fun getCachedOldDeviceId(): String

    /**
     * 返回缓存的设备唯一标识，没有时为空
     */
    fun getCachedDeviceIdOrEmpty(): String

    /**
     * 获取GAID，没有时用本机生成的标识
     */
    suspend fun getOldDeviceId(): String

    /**
     * 获取设备唯一标识
     */
    suspend fun getNewDeviceIdErrorEmpty(): String

    /**
     * 同步获取本地缓存的设备唯一标识
     */
    fun getCachedDeviceId(): String

    /**
     * 向服务端更新设备唯一标识
     */
    fun updateDeviceId()
}
