/*
 * Exposes the moment service through a singleton that is itself an IMomentService, so callers call
 * MomentModule directly. Each method forwards to getService() from BaseDynamicModule, which is
 * keyed by IMomentService::class. createEmptyService builds a fallback whose every call returns a
 * Failure carrying AABModuleNotInitError.
 */
package com.lanlatix.weparty.module.moment

import app.moment.data.MomentMsgCount
import app.moment.data.MomentTopicInfo
import app.network.response.BaseResponse
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import platform.ApiResult

object MomentModule : IMomentService, BaseDynamicModule<IMomentService>(IMomentService::class) {
    /**
     * Fallback service. Every call returns ApiResult.Failure(AABModuleNotInitError) instead of
     * throwing.
     */
    override fun createEmptyService(): IMomentService = object : IMomentService {

        override suspend fun getMoments(): ApiResult<BaseResponse<MomentMsgCount>> {
            return ApiResult.Failure(AABModuleNotInitError())
        }

        override suspend fun getMomentFeed(): ApiResult<BaseResponse<MomentMsgCount>> {
            return ApiResult.Failure(AABModuleNotInitError())
        }

        override suspend fun getLikeUsers(
            momentId: Long,
            page: Int,
        ): ApiResult<MomentTopicInfo> {
            return ApiResult.Failure(AABModuleNotInitError())
        }

        // The fallback reports that it has no underlying service of its own.
        override fun getService(): IMomentService? = null
    }

    override fun getModuleName(): String = "moment"

    /**
     * Relies on getService() resolving to a non-null service; the result is passed back unchanged.
     */
    override suspend fun getMoments(): ApiResult<BaseResponse<MomentMsgCount>> {
        return getService().getMoments()
    }

    override suspend fun getMomentFeed(): ApiResult<BaseResponse<MomentMsgCount>> {
        return getService().getMomentFeed()
    }


    override suspend fun getLikeUsers(momentId: Long, page: Int): ApiResult<MomentTopicInfo> {
        // Arguments are passed through unchanged and in the same order.
        return getService().getLikeUsers(momentId,page)
    }


}
