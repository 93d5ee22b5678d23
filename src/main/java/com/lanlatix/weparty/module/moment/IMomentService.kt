package com.lanlatix.weparty.module.moment

import app.moment.data.MomentMsgCount
import app.moment.data.MomentTopicInfo
import app.network.response.BaseResponse
import com.lanlatix.frame.aab.BaseService
import platform.Result2

/**
 * Contract for the moment feature. MomentModule implements it by forwarding each call to
 * getService().
 */
interface IMomentService : BaseService<IMomentService>{

    suspend fun getMoments(): Result2<BaseResponse<MomentMsgCount>>
    suspend fun getMomentFeed(): Result2<BaseResponse<MomentMsgCount>>


    suspend fun getLikeUsers(
        momentId: Long,
        page: Int,
    ): Result2<MomentTopicInfo>

}
