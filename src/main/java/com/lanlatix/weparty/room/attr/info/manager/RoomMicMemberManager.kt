/*
 * Handles room membership and mic-member applications. The suspend methods forward requests to the
 * RoomMemberApi HTTP service and read its ApiResult. Two server push listeners, subscribed at
 * construction, pass application results to registered listeners and set a red-dot flag when
 * someone applies in the current room. Leaving a room removes both push subscriptions.
 */
package com.lanlatix.weparty.room.attr.info.manager

import app.network.response.BaseResponse
import app.room.listener.RoomListener
import app.room.notify.RoomMemberApplyNotifyData
import app.room.notify.RoomMemberApplyResultNotifyData
import com.lanlatix.frame.dot.DotState
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.member.dot.micMemberApplyDot
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.async
import platform.ApiResult
import resource.listener.ResourceListener
import room.protocol.ApplyMemberListReq
import room.protocol.ApplyMemberListRes
import room.protocol.FlowStateInfo
import room.protocol.MemberListReq
import room.protocol.MemberListRes
import room.RoomMemberApi

class RoomMicMemberManager : BaseFrame<ResourceListener>(), RoomMicMemberService, RoomListener {

    /**
     * Resolved from the network service on first use, so constructing the manager does not create
     * the API client.
     */
    private val roomMicMemberHttpService by lazy {
        App.instance.networkService.getService(RoomMemberApi::class.java)
    }

    /**
     * Relays apply-result pushes to this frame's listeners; accept rejects null payloads, so
     * onEvent always gets data.
     */
    private val roomMemberApplyResultNotify = object : EventListener<RoomMemberApplyResultNotifyData> {
        override fun getEventKey(): String = "ROOM_MEMBER_APPLY_RESULT_NOTIFY"

        override fun accept(data: RoomMemberApplyResultNotifyData?) = data != null

        override fun onEvent(data: RoomMemberApplyResultNotifyData) {
            notifyListeners {
                it.onResult(data)
            }
        }
    }

    /**
     * Reacts to new member applications, but only those for the room currently joined.
     */
    private val memberApplyNotify = object : EventListener<RoomMemberApplyNotifyData> {
        override fun getEventKey(): String = "ROOM_MEMBER_APPLY_NOTIFY"

        override fun accept(data: RoomMemberApplyNotifyData?): Boolean {
            if (data == null) return false
            val roomId = data.roomId
            // When no current room id is known, every such push is dropped.
            val currentRoomId = roomService.channelHost.roomId ?: return false
            return roomId == currentRoomId
        }

        override fun onEvent(data: RoomMemberApplyNotifyData) {
            // Posts a set state to the mic-member apply dot.
            micMemberApplyDot.post(DotState(true))
        }
    }

    /**
     * Subscribed once per instance, so pushes arrive from construction until onRoomLeaved.
     */
    init {
        App.instance.networkService.subscribe(roomMemberApplyResultNotify)
        App.instance.networkService.subscribe(memberApplyNotify)
    }

    /**
     * Returns (is member, has apply record). A failed membership call gives (false, false), and a
     * member gives (true, false) without a second request. A non-member gives (false, true) only
     * when the apply-record call succeeds with data true.
     */
    override suspend fun isRoomMember(roomId: Long): Pair<Boolean, Boolean> {
        val isMember = when (val res = roomMicMemberHttpService.isRoomMember(roomId, ProfileModule.getCurrentUid())) {
            is ApiResult.Failure -> return Pair(false, false)
            is ApiResult.Success -> res.data.data
        }
        if (isMember == true) {
            return Pair(true, false)
        }
        val hasApplyRecordDef = async {
            roomMicMemberHttpService.hasApplyRecord(roomId, ProfileModule.getCurrentUid())
        }
        val hasApplyRecordRes = hasApplyRecordDef.await()
        // A failed apply-record call is reported the same as having no record.
        if (hasApplyRecordRes is ApiResult.Failure) {
            return Pair(false, false)
        }
        return Pair(false, (hasApplyRecordRes as? ApiResult.Success)?.data?.data == true)
    }

    override suspend fun getMemberApplyRecord(req: MemberListReq): ApiResult<BaseResponse<MemberListRes>> {
        return roomMicMemberHttpService.listMembers(req)
    }

    override suspend fun getMemberApplyList(req: ApplyMemberListReq): ApiResult<BaseResponse<ApplyMemberListRes>> {
        return roomMicMemberHttpService.listApplyRecords(req)
    }

    override suspend fun sendMicApplyAction(roomId: Long, userId: Long): ApiResult<BaseResponse<Any>> {
        return roomMicMemberHttpService.deleteByRoomIdAndUserId(roomId, userId)
    }

    override suspend fun cancelMemberApply(roomId: Long): ApiResult<BaseResponse<Any>> {
        return roomMicMemberHttpService.apply(roomId)
    }

    /**
     * True only when a successful response carries a non-empty members list; a failure or null
     * data yields false.
     */
    override suspend fun hasMemberApplyMic(roomId: Long): Boolean {
        return when (val res = getMemberApplyList(ApplyMemberListReq(roomId, null, null, 1))) {
            is ApiResult.Success -> res.data.data?.members?.isNotEmpty() ?: false
            is ApiResult.Failure -> false
        }
    }

    /**
     * Runs the base handling first, then removes both push subscriptions made in init.
     */
    override fun onRoomLeaved(roomId: Long, flowStateInfo: FlowStateInfo) {
        super.onRoomLeaved(roomId, flowStateInfo)
        App.instance.networkService.unSubscribe(roomMemberApplyResultNotify)
        App.instance.networkService.unSubscribe(memberApplyNotify)
    }
}
