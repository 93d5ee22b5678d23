package com.lanlatix.weparty.profile.decorate.manager

import platform.ApiResult
import com.lanlatix.frame.frame.IBaseFrame
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import decor.model.DecorItem
import profile.decor.DecorDataListener

/**
 * 用户装饰效果管理器
 */
interface IUserDecorManager : IBaseFrame<DecorDataListener> {

    /**
     * 获取 单个 用户某类型装饰效果
     *
     * @param uid uid
     * @param decorType 装饰效果类型
     */
    suspend fun getDecor(uid: Long, decorType: DecorType, cache: Boolean): ApiResult<DecorItem>

    /**
     * 使用某 用户配置值 ，请求对应的 装饰效果
     *
     * @param uid uid
     * @param configValue 用户配置值
     * @param decorType 装饰效果类型
     */
    suspend fun getDecorWithConfigValue(uid: Long, configValue: String, decorType: DecorType, cache: Boolean): ApiResult<DecorItem>


    /**
     * 批量 获取UID列表对应 某类型 装饰效果
     *
     * @param uidSet uid set
     * @param decorType 装饰效果类型
     * @return 用户 uid -> 某 装饰类型 DecorItem
     */
    suspend fun getBatchDecor(uidSet: Set<Long>, decorType: DecorType, cache: Boolean): ApiResult<Map<Long, DecorItem>>

    /**
     * 获取用户多个类型的装饰效果
     *
     * @param uid uid
     * @param decorTypes 装饰效果类型 set
     */
    suspend fun getDecors(uid: Long, decorTypes: Set<DecorType>, cache: Boolean): ApiResult<Map<DecorType, DecorItem>>


    /**
     * 更新用户自定义设置-选项
     *
     * @param configType 配置类型
     * @param configValue 配置值
     */
    suspend fun updateUserConfig(configType: DecorType, configValue: String): ApiResult<Map<DecorType, DecorItem>>


    /**
     * Here cache defaults to false, while every other method makes the caller pass it.
     */
    suspend fun deleteAccount(uid: Long, decorType: DecorType, cache: Boolean = false): ApiResult<Boolean>

    /**
     * 更新用户自定义设置-选项
     *
     * @param uid uid
     * @param configs 配置
     */
    fun putUserConfigs(uid: Long, configs: Map<Int, String?>)
}
