/*
 * Adds a default initial UI state to AvatarClickListener.
 */
package app.room.service

import gamestate.LoadingState
import gamestate.UiState

import listener.AvatarClickListener

interface RoomServiceWrapper : AvatarClickListener {

    // 创建初始化view状态
    fun createInitialState(): UiState {
        return LoadingState()
    }
}
