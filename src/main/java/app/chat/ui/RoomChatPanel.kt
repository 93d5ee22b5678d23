/*
 * Declares the room chat panel's queries and controls: visibility and emptiness checks, a panel
 * status held as ObservableData with its setter, and LiveData for closing and the message list.
 */
package app.chat.ui

import androidx.lifecycle.LiveData

import app.room.notify.SeatMicStatus

import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.room.data.RoomChatMessagePanelStatus

import platform.ApiResult

interface RoomChatPanel {
    fun isPanelShowing(): Boolean
    fun isInputVisible(): Boolean
    fun getPanelStatus(): ObservableData<RoomChatMessagePanelStatus>
    fun setPanelStatus(status: RoomChatMessagePanelStatus)
    fun isMessageListEmpty(): Boolean
    fun close(): LiveData<ApiResult<Any>>
    fun getMessageList(): LiveData<List<SeatMicStatus>>
}
