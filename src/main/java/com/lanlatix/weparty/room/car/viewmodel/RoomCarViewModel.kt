/*
 * Turns room enter notifications into chat messages. onRoomNotify first posts an
 * enter-notification entry. It then posts a welcome text, but only when the viewer is in the room
 * and is either the owner or the person entering. The welcome text is cached in welcomeMsg.
 * loadWelcomeMsg refills that cache from OperationModule user tags, keyed by the global welcome
 * config key. updateWelcomeMsg places the text after an at-user span, with the room owner as
 * sender, and all fetching and posting run in viewModelScope coroutines.
 */
package com.lanlatix.weparty.room.car.viewmodel

import android.text.SpannableStringBuilder
import chat.content.ChatMessage
import chat.content.EnterNotificationMessage
import chat.content.TextContent
import app.room.host.RoomMicController
import app.room.host.UserInfoProvider
import com.lanlatix.frame.ext.nonNullString
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.commonui.text.DataBindingSpanHelper
import com.lanlatix.weparty.commonui.text.span.AtUserDataBindingSpan
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.room.chat.manager.chatMessageManager
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.launch
import platform.ApiResult
import room.listener.MicListener as LazyValue
import room.listener.MemberRoleListener
import notify.RankItem

class RoomCarViewModel : BaseViewModel() {
    /**
     * Cache state: null means not yet loaded or a load is still running, while an empty string
     * means a load finished with no usable text, which stops addWelcomeMsgInner from both
     * reloading and posting.
     */
    private var welcomeMsg: String? = null

    private val seatController: Lazy<RoomMicController<LazyValue>> = lazy {
        roomService.seatController
    }

    private val memberController: Lazy<UserInfoProvider<MemberRoleListener>> = lazy {
        roomService.memberController
    }

    /**
     * Resolves the lazy member controller on first use; within this class only updateWelcomeMsg
     * reads it.
     */
    private fun fetchMemberController(): UserInfoProvider<MemberRoleListener> {
        return memberController.value
    }

    /**
     * Copies the RankItem fields into a single ENTER_NOTIFICATION message, and nonNullString turns
     * a null nickname into a non-null string.
     */
    fun sendEnterNotify(notify: RankItem) {
        chatMessageManager.addMessageInner(
            listOf(
                ChatMessage.create(
                    MessageType.ENTER_NOTIFICATION,
                    EnterNotificationMessage(
                        notify.getRoomId(),
                        notify.getNickname().nonNullString(),
                        notify.getAvatar(),
                        notify.getUid(),
                        notify.getTimestamp(),
                        notify.getMemberInfo()?.userInfo,
                        notify.getLevel(),
                        notify.getExtra(),
                        notify.getFlags(),
                        notify.isNew()
                    )
                )
            )
        )
    }

    /**
     * Returns null without any request when the current user owns the room; otherwise returns the
     * first value stored under the welcome key, or null if the request fails or the key holds no
     * values.
     */
    private suspend fun getWelcomeMsg(uid: Long): String? {
        val currentUid = ProfileModule.getCurrentUid()
        val roomOwnerUid = roomService.memberController.getRoomOwnerUid()
        // 进房时，房主的个人欢迎语不展示
        if (roomOwnerUid != null && currentUid == roomOwnerUid) {
            return null
        }
        val globalWelcomeMsgKey = GlobalConfigType.GLOBAL_ROOM_WELCOME_MSG
        val keys = listOf(globalWelcomeMsgKey.value)
        val result = OperationModule.fetchUserTags(uid, keys)
        val resultMap = if (result is ApiResult.Success) result.value else null
        // 个人设置的欢迎语
        return resultMap?.get(globalWelcomeMsgKey.value)?.firstOrNull()
    }

    /**
     * 进房自己或者房主时添加欢迎语
     */
    fun addWelcomeMsgIfAllowed(notify: RankItem) {
        // 不在房间时，不展示欢迎语
        if (!RoomModule.isInRoom()) {
            return
        }
        // Passes when the current user owns the room, so anyone entering is welcomed, or when the
        // entrant is the current user.
        if (RoomModule.isIAmRoomOwner() || notify.getUid() == ProfileModule.getCurrentUid()) {
            addWelcomeMsgInner(notify)
        }
    }

    /**
     * 添加欢迎语
     */
    fun addWelcomeMsgInner(notify: RankItem) {
        viewModelScope.launch {
            // The cache is read only once here, so when it is null loadWelcomeMsg does both the
            // fetch and the post, and the check below is skipped for this call because msg stays
            // null.
            val msg = welcomeMsg
            if (msg == null) {
                loadWelcomeMsg(notify.getUid(), notify.getNickname())
            }
            if (!msg.isNullOrEmpty()) {
                updateWelcomeMsg(msg, notify.getUid(), notify.getNickname())
            }
        }
    }

    fun onRoomNotify(notify: RankItem) {
        sendEnterNotify(notify)
        // 进房，自己是房主 或者 进入的用户是自己，添加欢迎语
        addWelcomeMsgIfAllowed(notify)
    }

    fun setWelcomeMsg(msg: String?) {
        welcomeMsg = msg
    }

    /**
     * 加载欢迎语
     */
    fun loadWelcomeMsg(
        notifyUid: Long? = null,
        notifyUserNick: String? = null
    ) {
        viewModelScope.launch {
            welcomeMsg = null
            // getWelcomeMsg is given the room id parsed as Long, not the entrant uid. If the id is
            // missing or not numeric the cache stays null; otherwise a null result becomes "", so
            // a failed fetch leaves "" and later entries neither reload nor post.
            welcomeMsg = RoomModule.getRoomId()?.toLongOrNull()
                ?.let { getWelcomeMsg(it).orEmpty() }
            // Calls made without a uid only refresh the cache.
            if (notifyUid != null) {
                updateWelcomeMsg(welcomeMsg, notifyUid, notifyUserNick)
            }
        }
    }

    private fun updateWelcomeMsg(msg: String?, uid: Long, userNick: String?) {
        if (msg.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            val currentUid = fetchMemberController().getRoomOwnerUid()
            // Posting needs a known, non-zero room owner uid, which becomes the message's sender.
            if (currentUid != null && currentUid != 0L) {
                val builder = SpannableStringBuilder()
                builder.append(
                    DataBindingSpanHelper.toSpannable(
                        AtUserDataBindingSpan(uid, userNick.nonNullString())
                    )
                )
                // The text is the at-user span followed directly by the welcome message, with no
                // separator between them.
                builder.append(msg)
                val text = builder.toString()
                val content = TextContent(text)
                content.appendTo(builder)
                chatMessageManager.addMessageInner(
                    listOf(
                        ChatMessage.create(
                            MessageType.TEXT,
                            content
                        ).apply {
                            senderUid = currentUid
                        }
                    )
                )
            }
        }
    }

}
