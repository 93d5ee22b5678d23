package app.chat.ui

import androidx.lifecycle.LiveData

import app.network.response.BaseResponse
import chat.content.ChatMessage
import chat.content.ChatOperateRes
import com.lanlatix.weparty.module.room.chat.data.ChatOperate

import platform.Result2

/**
 * Extends ChatInputView, so an emotion panel also supplies text input and message list operations.
 */
interface EmotionPanelApi : ChatInputView {
    /**
     * 发送贴图
     *
     * @param message 消息体
     */
    fun sendEmotion(message: ChatMessage): LiveData<Result2<Any>>

    /**
     * 提交贴图列表
     *
     * @param list 贴图消息列表
     */
    fun submitEmotionList(list: List<ChatMessage>)

    /** The room chat's own members (the room module hands the chat's view model out as this type). */
    val sendResultDataValue: LiveData<Result2<BaseResponse<Any>>>
    val chatOperateCodeDataValue: LiveData<Result2<Int>>
    val roomChatStatusDataValue: LiveData<Result2<ChatOperateRes>>
    val messagesDataValue: LiveData<List<ChatMessage>>

    fun getMessages(): LiveData<List<ChatMessage>>

    suspend fun fetchMessages(): List<ChatMessage>

    fun getRoomChatStatus()

    fun roomChatOperate(op: ChatOperate): LiveData<Result2<ChatOperate>>

    fun sendChatMessage(message: ChatMessage): LiveData<Result2<Any>>

    fun addMessage(message: ChatMessage)

    fun addMessages(messages: List<ChatMessage>)

    fun uploadAndCheckChatImage(imagePath: String): LiveData<Result2<String>>
}
