/*
 * Links the room danmaku feed to registered DanmakuListeners. startScrolling subscribes a network
 * event listener and stopScrolling removes it, so the two calls should be paired. While
 * subscribed, the listener accepts only notifications for the joined room that come from other
 * users. For each accepted notification it caches the sender's profile and then forwards the
 * notification to the listeners. Fetching and sending go through an HTTP service, and a successful
 * send is echoed to listeners locally as text.
 */
package com.lanlatix.weparty.room.danmaku.manager

import app.danmaku.DanmakuListener
import app.danmaku2.DanmakuInfo
import app.danmaku2.DanmakuSendReq
import app.room.host.RoomChannelHost
import app.room.host.UserInfoProvider
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.room.danmaku.data.RoomDanmakuChatNotify
import com.lanlatix.weparty.room.danmaku.http.DanmakuHttpService
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.frame.base.fastLazy as lazyValue
import platform.ApiResult
import room.listener.MemberRoleListener
import room.listener.RoomStateListener

internal class DanmakuManager : BaseFrame<DanmakuListener>(), IDanmakuManager {

    private val joinController: RoomChannelHost<RoomStateListener> by lazy {
        roomService.joinController
    }

    private val memberController: UserInfoProvider<MemberRoleListener> by lazy {
        roomService.memberController
    }

    private val danmakuHttpService by lazyValue {
        App.instance.networkService.getService(DanmakuHttpService::class.java)
    }

    private val danmakuNotify = object : EventListener<RoomDanmakuChatNotify> {
        override fun getEventKey(): String {
            return "URI_ROOM_DANMAKU_NOTIFY"
        }

        override fun onEvent(data: RoomDanmakuChatNotify) {
            // The sender is cached before dispatch, so the profile is already stored when
            // listeners run.
            data.userInfo?.let { memberController.cacheUser(it) }
            dispatch { it.onDanmakuReceived(data) }
        }

        override fun accept(t: RoomDanmakuChatNotify?): Boolean {
            if (t == null) {
                return false
            }
            // When no room is joined (roomId is null), every notification is rejected.
            val roomId = joinController.roomId ?: return false
            return roomId == t.roomId && AccountModule.getUid() != t.sendUid
        }
    }

    override suspend fun fetchNextDanmaku(): ApiResult<DanmakuInfo?> {
        val result = danmakuHttpService.getDanmakuInfo()
        return when (result) {
            is ApiResult.Success -> {
                // A success with null data becomes a failure with CommonDataNullError, so a
                // Success result always carries non-null info.
                result.value.data?.let {
                    ApiResult.Success(it)
                } ?: ApiResult.Failure(CommonDataNullError())
            }

            is ApiResult.Failure -> {
                result
            }
        }
    }

    override fun startScrolling() {
        App.instance.networkService.subscribe(danmakuNotify)
    }

    override fun stopScrolling() {
        App.instance.networkService.unSubscribe(danmakuNotify)
    }

    override suspend fun sendDanmaku(count: Long, message: String): ApiResult<Any> {
        val result = danmakuHttpService.sendDanmaku(DanmakuSendReq(message, count))
        // A failed send reaches no listener, and its result is returned unchanged.
        if (result is ApiResult.Success) {
            dispatch {
                it.showDanmakuText(message)
            }

        }
        return result
    }
}
