package com.lanlatix.weparty.call.manager

import com.lanlatix.frame.frame.DecorView
import com.lanlatix.weparty.module.call.data.LeaveCallReason
import joincall.JoinCallReq
import platform.Result2

/**
 * Listeners registered through DecorView receive CallStateListener callbacks.
 */
interface CallManagerApi : DecorView<CallStateListener> {
    fun getCallIdFlow(): Result2<Long>

    fun observeCallState(): Result2<Any>
    fun observeCallSession(): Result2<Any>
    fun isInCall(): Boolean

    fun getCurrentCallId(): Long?

    suspend fun joinCall(req: JoinCallReq): Result2<Any>

    suspend fun rejoinCall(): Result2<Any>

    /**
     * isLeaveUi defaults to false when callers pass only a reason.
     */
    suspend fun leaveCall(reason: LeaveCallReason, isLeaveUi:Boolean=false)
}
