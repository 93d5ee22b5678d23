/*
 * Declares the call-management contract: synchronous queries for call id and in-call status,
 * observation and join or rejoin results wrapped in ApiResult, and suspending leave.
 */
package com.lanlatix.weparty.call.manager

import com.lanlatix.frame.frame.DecorView
import com.lanlatix.weparty.module.call.data.LeaveCallReason
import joincall.JoinCallReq
import platform.ApiResult

interface CallManagerApi : DecorView<CallStateListener> {
    fun getCallIdFlow(): ApiResult<Long>

    fun observeCallState(): ApiResult<Any>
    fun observeCallSession(): ApiResult<Any>
    fun isInCall(): Boolean

    fun getCurrentCallId(): Long?

    suspend fun joinCall(req: JoinCallReq): ApiResult<Any>

    suspend fun rejoinCall(): ApiResult<Any>

    /**
     * isLeaveUi defaults to false when callers omit it.
     */
    suspend fun leaveCall(reason: LeaveCallReason, isLeaveUi:Boolean=false)
}
