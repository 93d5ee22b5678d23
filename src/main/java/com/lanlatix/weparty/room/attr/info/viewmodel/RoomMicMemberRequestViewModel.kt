/*
 * Loads a room's pending mic-member applications page by page through roomMicMemberManager, and
 * approves or rejects batches of them through the RoomMemberApi service. The paging cursors and
 * hasMore persist between calls, so each getMemberApplyList call continues after the previous page
 * and appends into one accumulated list published on memberListData. reset clears that state and
 * reloads from the start. batchApprove sends the decision, removes the handled requests from the
 * local list, refreshes the apply dot and, on agreement, fires approveDoneLiveData.
 */
package com.lanlatix.weparty.room.attr.info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.dot.DotState
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.member.dot.micMemberApplyDot
import com.lanlatix.weparty.room.attr.data.RoomMemberRequest
import com.lanlatix.weparty.room.attr.info.manager.roomMicMemberManager
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.launch
import platform.ApiResult
import room.protocol.ApplyMemberListReq
import room.protocol.BatchApproveRequest
import room.RoomMemberApi

internal class RoomMicMemberRequestViewModel : BaseViewModel() {
    private val roomMicMemberHttpService: RoomMemberApi by lazy {
        App.instance.networkService.getService(RoomMemberApi::class.java)
    }
    /**
     * Paging cursor values copied from each response and sent back on the next request; null means
     * the first page.
     */
    private var lastApplyId: Long? = null
    private var lastApplyTime: Long? = null
    val memberListData: LiveData<ApiResult<List<RoomMemberRequest>>> = MutableLiveData()
    val approveDoneLiveData = EventLiveData<Unit>()
    private val memberApplyList = mutableListOf<RoomMemberRequest>()
    private val memberController by lazy { roomService.memberController }

    private var hasMore = true

    /**
     * Each call fetches the page after the stored cursors and appends its members, so
     * memberListData carries every request loaded since the last reset. Without a room id nothing
     * is emitted.
     */
    fun getMemberApplyList(size: Int = 20) {
        viewModelScope.launch {
            val roomId = roomService.channelHost.roomId ?: return@launch
            // No further pages: report an empty result instead of requesting again
            if (!hasMore) {
                emit(memberListData, ApiResult.Failure(CommonDataNullError()))
                return@launch
            }
            val result = roomMicMemberManager.getMemberApplyList(
                ApplyMemberListReq(
                    roomId = roomId,
                    lastId = lastApplyTime,
                    lastCreatedTime = lastApplyId,
                    pageSize = size
                )
            )
            when (result) {
                is ApiResult.Success -> {
                    val response = result.value
                    // Missing data emits a failure and leaves the cursors and hasMore unchanged,
                    // so the next call asks for the same page again.
                    val applyListData = response.data ?: let {
                        emit(memberListData, ApiResult.Failure(CommonDataNullError()))
                        return@launch
                    }
                    lastApplyId = applyListData.lastCreatedTime
                    lastApplyTime = applyListData.lastId
                    hasMore = applyListData.hasMore
                    // When members is null the cursors still advance, but nothing is emitted.
                    applyListData.members?.let {
                        memberApplyList.addAll(
                            it.map { req ->
                                RoomMemberRequest(req.id, memberController.getCachedUser(req.uid) ?: UserInfo.createWithUrl(req.uid, ""))
                            }.toList()
                        )
                        // Emits the shared accumulated list itself rather than a snapshot.
                        emit(memberListData, ApiResult.Success(memberApplyList))
                    }
                }

                is ApiResult.Failure -> emit(memberListData, result)
            }
        }
    }

    /**
     * Clears the cursors and the accumulated list, then loads the first page again.
     */
    fun reset() {
        lastApplyId = null
        hasMore = true
        lastApplyTime = null
        memberApplyList.clear()
        getMemberApplyList()
    }

    /**
     * Returns a new LiveData on each call; it never receives a value when the room id is missing.
     */
    fun batchApprove(isAgree: Boolean, approveIds: List<Long>): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
                val roomId = roomService.channelHost.roomId ?: return@launch
                val res =
                    roomMicMemberHttpService.batchApprove(
                        BatchApproveRequest(
                            approveResult = if (isAgree) REQUEST_AGREE else REQUEST_DISAGREE,
                            roomId = roomId,
                            approveIds = approveIds
                        )
                    )
                when (res) {
                    is ApiResult.Success -> {
                        emit(liveData, ApiResult.Success(Unit))
                        // Handled requests are removed locally without re-emitting memberListData.
                        // For example, with 3 loaded and 1 approved, 2 remain, so the dot stays
                        // on.
                        memberApplyList.removeAll { req -> approveIds.contains(req.requestId) }
                        micMemberApplyDot.show(DotState(memberApplyList.size > 0))

                        // Only agreement signals approveDoneLiveData; a rejection does not.
                        if (isAgree) emit(approveDoneLiveData, Unit)
                    }

                    is ApiResult.Failure -> {
                        emit(liveData, res)
                    }
                }
            }
        return liveData
    }

    companion object {
        /**
         * Values sent as approveResult in BatchApproveRequest.
         */
        private const val REQUEST_AGREE = 1
        private const val REQUEST_DISAGREE = 2
    }
}
