/*
 * Declares the moment data calls that MomentModule forwards to a loaded service; each one suspends
 * and returns its outcome wrapped in ApiResult.
 */
package com.lanlatix.weparty.module.moment

import app.moment.data.MomentMsgCount
import app.moment.data.MomentTopicInfo
import app.network.response.BaseResponse
import com.lanlatix.frame.aab.BaseService
import platform.ApiResult

interface IMomentService : BaseService<IMomentService>{

    suspend fun getMoments(): ApiResult<BaseResponse<MomentMsgCount>>
    suspend fun getMomentFeed(): ApiResult<BaseResponse<MomentMsgCount>>


    suspend fun getLikeUsers(
        momentId: Long,
        page: Int,
    ): ApiResult<MomentTopicInfo>

}
