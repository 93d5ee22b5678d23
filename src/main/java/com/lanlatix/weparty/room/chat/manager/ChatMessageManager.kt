/*
 * Keeps the chat message list for the room being shown and pushes each change to ChatInputView
 * instances through BaseFrame's dispatch. Channel host room-state callbacks drive it: entering a
 * different room resets state and seeds system notices, every entry subscribes the TEXT_BROADCAST
 * listener, and leaving clears everything and unsubscribes. Broadcasts, added messages and notices
 * all go through addMessageInner, which numbers them, tracks the newest at-me message, hides older
 * copies of a repeated emotion and trims the list. Unsent input text is held here too and sent to
 * views with setInputText.
 */
package com.lanlatix.weparty.room.chat.manager

import com.lanlatix.weparty.room.chat.manager.ChatMessageManager
import android.text.Editable
import android.text.SpannableStringBuilder
import androidx.annotation.MainThread
import chat.AtMeContent
import chat.content.ChatMessage
import chat.content.EmotionMessage
import chat.content.SystemMsgContent
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.data.RoomState
import com.lanlatix.weparty.room.sdk.service.roomService
import app.room.host.RoomChannelHost
import app.room.host.UserInfoProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import room.listener.MemberRoleListener
import room.listener.RoomStateListener
import app.room.notify.AtMeMessage
import room.protocol.FlowStateInfo
import source.ChatMessageSource
import app.chat.ui.ChatInputView

/**
 * Created on first access; the property and the function below both return this same instance.
 */
val chatMessageManagerLazy: Lazy<ChatMessageManager> = lazy { ChatMessageManager() }

/** The same manager under the name the chat's view models import. */
val chatMessageManager: ChatMessageManager
    @JvmName("chatMessageManager") get() = chatMessageManagerLazy.value

fun getChatMessageManager(): ChatMessageManager {
    return chatMessageManagerLazy.value
}

class ChatMessageManager : BaseFrame<ChatInputView>(), ChatMessageSource, RoomStateListener {

    /**
     * Resolved lazily from roomService; first touched in init, which registers this manager as its
     * listener.
     */
    private val joinController: RoomChannelHost<RoomStateListener> by lazy { roomService.channelHost }

    private val memberController: UserInfoProvider<MemberRoleListener> by lazy { roomService.memberController }

    private var atMeMessage: AtMeMessage? = null

    private var roomId: Long? = null // 当前正在展示房间ID
    /**
     * Reset to zero with the list and incremented once per added message, so seq rises in arrival
     * order within a room.
     */
    private var messageSeq: Long = 0

    private var historyInput: Editable? = null

    private fun onRoomLeaved(info: FlowStateInfo) {
        launch {
            // Set to 0, not null, so any later onRoomIn, even for the room just left, counts as a
            // change and reloads notices.
            roomId = 0
            reset()
            clearHistoryInput()

            App.instance.networkService.unSubscribe(broadcastListener)
        }
    }

    /**
     * Clears the list, sequence, at-me and emotion tracking, then tells views the list is empty
     * and no at-me message remains.
     */
    fun reset() {
        messageSeq = 0
        atMeMessage = null
        messages.clear()

        notifyMessageChanged(emptyList())
        notifyAtMeMessageChanged(atMeMessage)

        userMessageIds.clear()
    }

    override fun updateMessage(message: ChatMessage) {
        launch {
            // Replaces the first message with the same msgId at the same index; an unknown msgId
            // is ignored and nothing is notified.
            messages.indexOfFirst { it.msgId == message.msgId }.takeIf { it >= 0 }?.also { index ->
                messages.removeAt(index)
                messages.add(index, message)
                notifyMessageUpdate(index, message)
            }

        }
    }

    override fun addMessage(msg: ChatMessage) {
        addMessageInner(listOf(msg))
    }

    /**
     * A new list, so callers never hold the live list; the message objects themselves are shared.
     */
    fun getMessagesCopy(): List<ChatMessage> {
        return ArrayList<ChatMessage>().also { it.addAll(messages) }
    }

    override fun onRoomInfoUpdated(info: WPRoomInfo) {
        super<RoomStateListener>.onRoomInfoUpdated(info)
    }

    override fun onRoomStateChanged(fromState: RoomState, toState: RoomState, flowStateInfo: FlowStateInfo) {
        when (toState) {
            RoomState.ROOM_IN -> {
                onRoomIn(flowStateInfo.roomId)
            }
            RoomState.ROOM_LEAVE -> onRoomLeaved(flowStateInfo)
            else -> Unit
        }
    }

    /**
     * One instance per manager, so unSubscribe on leave removes the same listener that onRoomIn
     * subscribed.
     */
    private val broadcastListener: EventListener<ChatMessage> = TextBroadcastListener(this)

    class TextBroadcastListener(val manager: ChatMessageManager) : EventListener<ChatMessage> {
        override fun getEventKey(): String =
            "TEXT_BROADCAST"

        override fun accept(data: ChatMessage?): Boolean {
            // Rejects null payloads and messages for any room other than the channel host's
            // current roomId.
            return data != null && manager.joinController.roomId == data.roomId
        }

        override fun onEvent(result: ChatMessage) {
            result.roomUserInfo?.userInfo?.let { userInfo ->
                manager.memberController.cacheUser(userInfo)
            }
            manager.onMessagesReceived(listOf(result))
        }
    }

    override fun onRoomIn(roomId: Long?) {
        launch {
            // Only a change of room resets and loads notices; a repeated ROOM_IN for the same id
            // keeps the list but still subscribes again below.
            if (roomId != this@ChatMessageManager.roomId) {
                this@ChatMessageManager.roomId = roomId
                reset()
                clearHistoryInput()
                loadSystemNotices()
            }

            App.instance.networkService.subscribe(broadcastListener)
        }
    }

    private fun notifyAtMeMessageChanged(atMeMsg: AtMeMessage?) {
        dispatch {
            it.onAtMeMessageChanged(atMeMsg)
        }
    }

    override fun onMessagesReceived(msgList: List<ChatMessage>) {
        addMessageInner(msgList)
    }

    /**
     * Only CHAT and MIC_GRAB rooms get notices: the official notice always, then the announcement
     * when roomNotice is non-empty; other types yield an empty list, which addMessageInner
     * ignores.
     */
    private fun loadSystemNotices() {
        val type = roomService.attrController.getRoomType()
        val notices = mutableListOf<ChatMessage>()
        when (type) {
            RoomType.CHAT,
            RoomType.MIC_GRAB ->
                {
                ResourceUtils.getString(R.string.room_chat_official_notice_msg).let{
                    notices.add(ChatMessage.create(MessageType.SYSTEM, SystemMsgContent(it)))
                }
                joinController.roomInfo?.roomNotice?.let {
                    if (it.isNotEmpty()){
                        ResourceUtils.getString(R.string.room_chat_announcement_msg, it).let { str ->
                            notices.add(ChatMessage.create(MessageType.SYSTEM, SystemMsgContent(str)))
                        }
                    }
                }
            }
            else -> Unit
        }

        onMessagesReceived(notices)
    }

    private val messages = mutableListOf<ChatMessage>()
    /**
     * Maps an emotion id to the msgId of the latest message carrying it; not pruned on trim, so a
     * stale id just finds no message.
     */
    private val userMessageIds = HashMap<Int, Long>()

    init {
        joinController.addListener(this)
    }

    private fun clearHistoryInput() {
        launch(Dispatcher.main) {
            historyInput = null
            notifyHistoryInputChanged(historyInput)
        }
    }

    @MainThread
    override fun onHistoryInputChanged(input: Editable?) {
        // Empty input is stored as null, so views never receive an empty Editable here.
        if (input.isNullOrEmpty()) {
            historyInput = null
            notifyHistoryInputChanged(null)
        } else {
            historyInput = SpannableStringBuilder.valueOf(input)
            notifyHistoryInputChanged(historyInput)
        }
    }

    fun addMessageInner(msgList: List<ChatMessage>) {
        if (msgList.isEmpty()) return
        launch {
            // addingIndex is bumped before each message, so addingIndex - 1 is that message's
            // index after addAll: with 3 stored and 2 added they land at 3 and 4, and addingIndex
            // ends at 5, the new size.
            var addingIndex = messages.size
            for (msg in msgList) {
                addingIndex++
                msg.seq = messageSeq++

                msg.content.let { content ->
                    when (content) {
                        is AtMeContent -> {
                            // Each at-me match overwrites the previous one, so only the newest is
                            // kept, with its list position.
                            if (content.isAtMe) {
                                AtMeMessage(msg, false, addingIndex - 1).let {
                                    atMeMessage = it
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
            messages.addAll(msgList)
            // Only the batch's last message is checked for a repeated emotion.
            msgList.lastOrNull()?.also { lastMsg ->
                lastMsg.content.let { content ->
                    if (content is EmotionMessage) {
                        // When an earlier message with this emotion id is still listed, its
                        // emotion is hidden and views get an update at its index, so only the
                        // newest instance stays visible.
                        content.emotion.emotionInfo.id.let { id ->
                            val lastIndexMsg = userMessageIds[id]?.let {
                                messages.firstOrNull { m -> m.msgId == it }
                            }
                            userMessageIds[id] = lastMsg.msgId
                            if (lastIndexMsg?.content is EmotionMessage) {
                                ((lastIndexMsg.content) as EmotionMessage).emotion.visible = false
                                messages.indexOfFirst { it.msgId == lastIndexMsg.msgId }
                                    .let { start ->
                                        notifyMessageUpdate(start, lastIndexMsg)
                                    }
                            }
                        }
                    }
                }
            }
            // Past 500 the oldest 100 are dropped, e.g. 501 become the last 401; the at-me
            // position is then recomputed in the trimmed list, or at-me is cleared if its message
            // was removed.
            if (addingIndex > 500) {
                val newList = messages.takeLast(addingIndex - 100)
                messages.clear()
                messages.addAll(newList)
                atMeMessage?.let { atMe ->
                    val index = messages.indexOfFirst { it == atMe.msg }
                    if (index >= 0) {
                        atMe.position = index
                    } else {
                        atMeMessage = null
                    }
                }
            }
            // Views get the full list, then the at-me state, then just the new batch, all after
            // trimming.
            notifyMessageChanged(getMessagesCopy())
            notifyAtMeMessageChanged(atMeMessage)
            notifyNewMessageAdded(msgList)
        }
    }

    private fun notifyMessageChanged(messages: List<ChatMessage>) {
        dispatch {
            it.onMessagesChanged(messages)
        }
    }

    private fun notifyHistoryInputChanged(input: Editable?) {
        dispatch { it.setInputText(input) }
    }

    private fun notifyNewMessageAdded(msgList: List<ChatMessage>) {
        dispatch { it.onMessagesAdded(msgList) }
    }

    private fun notifyMessageUpdate(index: Int, message: ChatMessage) {
        dispatch { it.onMessageUpdated(index, message) }
    }

    override suspend fun getMessages(): List<ChatMessage> {
        return withContext(coroutineContext) {
            getMessagesCopy()
        }
    }

    /**
     * The newest at-me message still listed, or null after reset or once trimmed away.
     */
    override fun getAtMeMessage(): AtMeMessage? {
        return atMeMessage
    }

    @MainThread
    override fun getHistoryInput(): Editable? {
        return historyInput
    }

    companion object
}
