/*
 * Serves moment data for the moment module. The two feed calls go straight to momentManager.
 * getLikeUsers calls the remote MomentApi itself, which is created lazily from the app's network
 * service on first use. It returns the response's data, or a failure when the call fails or the
 * data is missing.
 */
package com.lanlatix.weparty.moment

import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.moment.IMomentService
import com.lanlatix.weparty.moment.manager.momentManager
import app.moment.api.MomentApi
import app.moment.data.MomentMsgCount
import app.moment.data.MomentTopicInfo
import app.moment.request.MomentPersonalListReq
import app.network.response.BaseResponse
import platform.ApiResult

class MomentServiceImpl:IMomentService {
    /**
     * The lazy delegate means the network service is not touched until the first getLikeUsers
     * call.
     */
    private val momentHttpService: Lazy<MomentApi> = lazy {
        App.instance.networkService.getService(MomentApi::class.java)
    }
    override suspend fun getMoments(): ApiResult<BaseResponse<MomentMsgCount>> {
        return momentManager.getRecommendMoments()
    }

    override suspend fun getMomentFeed(): ApiResult<BaseResponse<MomentMsgCount>> {
        return momentManager.getFollowMoments()
    }

    /**
     * Returns this same instance, so callers holding the interface reach these implementations.
     */
    override fun getService(): IMomentService {
        return this
    }

    override suspend fun getLikeUsers(targetUid: Long,pageSize: Int): ApiResult<MomentTopicInfo> {
        //获取个人动态列表
       val request=MomentPersonalListReq(after = false, score = null, offset = 0, targetUid = targetUid, isTranslate = false, pageSize = pageSize)
        val res=momentHttpService.value.getPersonalFeed(request)
        return when (res) {
            is ApiResult.Success -> {
                val data=res.value.data
                // A successful call whose data is null becomes a CommonDataNullError failure, so
                // callers never receive a Success without data.
                if (data!=null){
                    ApiResult.Success(data)
                }else{
                    ApiResult.Failure(CommonDataNullError())
                }
            }
            is ApiResult.Failure->{
                // Passes network failures through unchanged.
                res
            }
        }
    }

}
