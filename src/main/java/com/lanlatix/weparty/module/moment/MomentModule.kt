package com.lanlatix.weparty.module.moment

import app.moment.data.MomentMsgCount
import app.moment.data.MomentTopicInfo
import app.network.response.BaseResponse
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import platform.Result2

object MomentModule : IMomentService, BaseDynamicModule<IMomentService>(IMomentService::class) {
    /**
     * Fallback service. Every call returns Result2.Failure(AABModuleNotInitError) instead of
     * throwing.
     */
    override fun createEmptyService(): IMomentService = object : IMomentService {

        override suspend fun getMoments(): Result2<BaseResponse<MomentMsgCount>> {
            return Result2.Failure(AABModuleNotInitError())
        }

        override suspend fun getMomentFeed(): Result2<BaseResponse<MomentMsgCount>> {
            return Result2.Failure(AABModuleNotInitError())
        }

        override suspend fun getLikeUsers(
            momentId: Long,
            page: Int,
        ): Result2<MomentTopicInfo> {
            return Result2.Failure(AABModuleNotInitError())
        }

        override fun getService(): IMomentService? = null
    }

    override fun getModuleName(): String = "moment"

    /**
     * Pure delegation. Which implementation answers depends on what getService() returns at call
     * time.
     */
    override suspend fun getMoments(): Result2<BaseResponse<MomentMsgCount>> {
        return getService().getMoments()
    }

    override suspend fun getMomentFeed(): Result2<BaseResponse<MomentMsgCount>> {
        return getService().getMomentFeed()
    }


    override suspend fun getLikeUsers(momentId: Long, page: Int): Result2<MomentTopicInfo> {
        return getService().getLikeUsers(momentId,page)
    }


}
