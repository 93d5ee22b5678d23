/*
 * Exposes the medal service as a singleton that forwards every call to whatever getService() from
 * the dynamic-module base class returns. createEmptyService builds a fallback implementation for
 * when the module is not ready. In that fallback, fetches fail with AABModuleNotInitError,
 * observeMedals yields null and the other calls do nothing. Callers can therefore call MedalModule
 * directly without first checking whether the module has loaded.
 */
package com.lanlatix.weparty.module.medal

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import app.medal2.MedalPageApi
import app.medal.MedalWallListener
import platform.ApiResult

object MedalModule : BaseDynamicModule<IMedalService>(IMedalService::class), IMedalService {

    override fun getModuleName(): String = "medal"

    override fun createEmptyService(): IMedalService {
        // Fallback used while the dynamic module is not loaded yet
        return object : IMedalService {
            override fun getService(): IMedalService? = null

            /**
             * Reports the missing module as an ApiResult.Failure instead of throwing, so suspended
             * callers handle it like any other failed fetch.
             */
            override suspend fun fetchUserMedalsWall(
                uid: Long,
                refresh: Boolean,
                useCache: Boolean
            ): ApiResult<UserMedalsWallRes> = ApiResult.Failure(AABModuleNotInitError())

            override fun init() { }

            /**
             * Callers of observeMedals must treat null as a possible result, because the fallback
             * has no page API to give.
             */
            override fun observeMedals(owner: ViewModelStoreOwner): MedalPageApi? { return null }

            override fun addMedalListener(listener: MedalWallListener) { }

            override fun removeMedalListener(listener: MedalWallListener) { }
        }
    }

    override suspend fun fetchUserMedalsWall(
        uid: Long,
        refresh: Boolean,
        useCache: Boolean
    ): ApiResult<UserMedalsWallRes> {
        return getService().fetchUserMedalsWall(uid, refresh, useCache)
    }

    override fun init() {
        getService().init()
    }

    override fun observeMedals(owner: ViewModelStoreOwner): MedalPageApi? {
        return getService().observeMedals(owner)
    }

    override fun addMedalListener(listener: MedalWallListener) {
        getService().addMedalListener(listener)
    }

    override fun removeMedalListener(listener: MedalWallListener) {
        getService().removeMedalListener(listener)
    }
}
