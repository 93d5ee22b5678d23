package app.chat.ui

import android.text.Editable

import app.room.notify.AtMeMessage

import chat.content.ChatMessage

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.mvvm.livedata.ObservableData

/**
 * New messages are exposed as ObservableData; the views hear of changes through onMessageUpdated,
 * onMessagesAdded and onMessagesChanged.
 */
interface ChatInputView : BaseListener {
    /**
     * Accepts null text.
     */
    fun setInputText(text: Editable?)

    /**
     * 消息事件
     */
    fun onAtMeMessageChanged(event: AtMeMessage?)

    /**
     * 获取新添加的消息
     *
     * @return 新消息列表
     */
    val newMessages: ObservableData<List<ChatMessage>>

    /**
     * 更新消息
     *
     * @param position 消息位置
     * @param message 已更新的消息
     */
    fun onMessageUpdated(position: Int, message: ChatMessage)

    /**
     * 新添加的消息
     *
     * @param list 新消息列表
     */
    fun onMessagesAdded(list: List<ChatMessage>)

    /**
     * 替换消息列表
     *
     * @param list 消息列表
     */
    fun onMessagesChanged(list: List<ChatMessage>)
}
