/*
 * Retrofit suspend endpoints under the roomtask path; each returns an ApiResult wrapping a
 * BaseResponse, whose data the view models read.
 */
package com.lanlatix.weparty.roomtask.api

import aladdin.AladdinInfo
import app.network.response.BaseResponse
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.roomtask.data.RoomGiftRecordRes
import com.lanlatix.weparty.module.roomtask.data.RoomTaskListRes
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The room task page's calls: its tasks, a task's reward, the lamp's coins and the gift record. */
interface RoomTaskApi {

    @GET("roomtask/getTaskList")
    suspend fun getTaskList(): ApiResult<BaseResponse<RoomTaskListRes>>

    /**
     * The callers read none of the body's data: only success, or the failure's server code,
     * matters to them.
     */
    @POST("roomtask/takeTaskReward")
    suspend fun takeTaskReward(@Body req: TakeTaskRewardReq): ApiResult<BaseResponse<Any>>

    @GET("roomtask/getAladdinInfo")
    suspend fun getAladdinInfo(): ApiResult<BaseResponse<AladdinInfo>>

    @GET("roomtask/getGiftRecord")
    suspend fun getGiftRecord(): ApiResult<BaseResponse<RoomGiftRecordRes>>
}

/**
 * Sent as the JSON body of takeTaskReward; the serialized names match the property names.
 */
data class TakeTaskRewardReq(
    @SerializedName("activityId") val activityId: Long,
    @SerializedName("taskId") val taskId: Int,
)
