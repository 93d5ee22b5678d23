package com.lanlatix.weparty.roomtask.api

import aladdin.AladdinInfo
import app.network.response.BaseResponse
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.roomtask.data.RoomGiftRecordRes
import com.lanlatix.weparty.module.roomtask.data.RoomTaskListRes
import platform.Result2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The room task page's calls: its tasks, a task's reward, the lamp's coins and the gift record. */
interface RoomTaskApi {

    @GET("roomtask/getTaskList")
    suspend fun getTaskList(): Result2<BaseResponse<RoomTaskListRes>>

    @POST("roomtask/takeTaskReward")
    suspend fun takeTaskReward(@Body req: TakeTaskRewardReq): Result2<BaseResponse<Any>>

    @GET("roomtask/getAladdinInfo")
    suspend fun getAladdinInfo(): Result2<BaseResponse<AladdinInfo>>

    @GET("roomtask/getGiftRecord")
    suspend fun getGiftRecord(): Result2<BaseResponse<RoomGiftRecordRes>>
}

data class TakeTaskRewardReq(
    @SerializedName("activityId") val activityId: Long,
    @SerializedName("taskId") val taskId: Int,
)
