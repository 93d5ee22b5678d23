package com.lanlatix.weparty.room.micseat.viewmodel

import androidx.lifecycle.LiveData
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import platform.ApiResult

/** What a seats template asks of its view model: seat operations, the seats, and a seat's game. */
interface MicSeatsTemplate {
    fun seatOperate(operate: MicOperate, index: MicIndex, uid: Long): LiveData<ApiResult<BaseResponse<Any>>>

    fun getMicSeatsInfo(reqDecorInfo: Boolean): LiveData<ApiResult<Map<Int, MicSeatInfo>>>

    fun joinMelsaLorMatching(game: Int, index: MicIndex, uid: Long): LiveData<ApiResult<Any>>

    fun exitMelsaLorMatching(game: Int, index: MicIndex, uid: Long): LiveData<ApiResult<Any>>
}
