package com.lanlatix.weparty.party.activity.manager

import activities.item.ActivityBannerConfigReq
import activity.list.data.ActivitiesCenterListRes
import app.network.response.BaseResponse
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/** The activity center's list: one page of a category's activities, with the categories. */
interface ActivitiesApi {
    @POST("activity/getActivityCenterList")
    suspend fun getActivityList(@Body req: ActivityBannerConfigReq): ApiResult<BaseResponse<ActivitiesCenterListRes>>
}
