package app.chat.ui

import androidx.lifecycle.LiveData

import app.network.response.BaseResponse
import chat.content.ChatMessage
import chat.content.ChatOperateRes
import com.lanlatix.weparty.module.room.chat.data.ChatOperate

import platform.ApiResult

/**
 * Extends ChatInputView, so an emotion panel also supplies text input and message list operations.
 */
interface EmotionPanelApi : ChatInputView {
    /**
     * 发送贴图
     *
     * @param message 消息体
     */
    fun sendEmotion(message: ChatMessage): LiveData<ApiResult<Any>>

    /**
     * 提交贴图列表
     *
     * @param list 贴图消息列表
     */
    fun submitEmotionList(list: List<ChatMessage>)

    /** The room chat's own members (the room module hands the chat's view model out as this type). */
    val sendResultDataValue: LiveData<ApiResult<BaseResponse<Any>>>
    val chatOperateCodeDataValue: LiveData<ApiResult<Int>>
    val roomChatStatusDataValue: LiveData<ApiResult<ChatOperateRes>>
    val messagesDataValue: LiveData<List<ChatMessage>>

    fun getMessages(): LiveData<List<ChatMessage>>

    suspend fun fetchMessages(): List<ChatMessage>

    fun getRoomChatStatus()

    fun roomChatOperate(op: ChatOperate): LiveData<ApiResult<ChatOperate>>

    fun sendChatMessage(message: ChatMessage): LiveData<ApiResult<Any>>

    fun addMessage(message: ChatMessage)

    fun addMessages(messages: List<ChatMessage>)

    fun uploadAndCheckChatImage(imagePath: String): LiveData<ApiResult<String>>
}
