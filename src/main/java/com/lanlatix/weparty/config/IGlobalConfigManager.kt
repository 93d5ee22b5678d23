/*
 * Contract for the global config cache, its listeners, the refresh loop and the game version
 * checks; requestConfig is the one method with a default body.
 */
package com.lanlatix.weparty.config

import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import platform.ApiResult

interface IGlobalConfigManager {

    /**
     * 检查h5游戏包是否有更新
     */
    suspend fun checkGameUpdate(type: GlobalConfigType): Pair<Boolean, GameVersionConfig?>

    /**
     * 设置否开启自动全局配置更新
     */
    fun getAllGlobalConfig(forceNet: Boolean)

    /**
     * 获取配置列表数据
     */
    fun getConfigList(type: GlobalConfigType): List<String>?

    /**
     * 获取配置列表数据, 如果数据发生更新, 会触发返回
     */
    fun observeConfigList(refresh: Boolean, type: GlobalConfigType): ObservableLiveData<List<String>?>

    /** [observeConfigList] for its listeners alone: the type's list reaches its config listeners. */
    fun requestConfig(refresh: Boolean, type: GlobalConfigType) {
        // The returned LiveData is discarded, so registered listeners receive the list, and only
        // when it is not null.
        observeConfigList(refresh, type)
    }

    /**
     * 解析并获取Json数据
     */
    suspend fun <T> suspendGetConfigList(type: GlobalConfigType, c: Class<T>): List<T>

    /**
     * 添加全局配置配置列表更新监听
     */
    fun addConfigListener(type: GlobalConfigType, listener: GlobalConfigListener)

    /**
     * 移除全局配置配置列表更新监听
     */
    fun removeConfigListener(type: GlobalConfigType, listener: GlobalConfigListener)

    /**
     * 登出时清空内存中的配置缓存并停止定时刷新
     */
    fun logout()

    /**
     * 拉取配置列表数据
     */
    suspend fun fetchConfigList(type: GlobalConfigType): List<String>

    /**
     * 下载游戏资源包
     */
    suspend fun downloadGameResource(type: GlobalConfigType, config: GameVersionConfig?): ApiResult<Any>

    /**
     * 初始化完成后拉取全部配置, 并开始定时刷新
     */
    fun setInitialized(initialized: Boolean)
}
