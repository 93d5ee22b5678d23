package app.chat.ui

import androidx.lifecycle.LiveData

import chat.content.ChatMessage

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
}
