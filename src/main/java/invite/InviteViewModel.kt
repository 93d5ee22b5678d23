/*
 * Relays game-invite UI actions as one-shot EventLiveData events and forwards chat-room page
 * switching to the room service's game controller. Choosing a game, inviting a mic seat and
 * signalling a sent invite each post to their own stream for observers.
 */
package invite

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.chatroom.ChatRoomPage
import com.lanlatix.weparty.room.sdk.controller.impl.WPGameController
import com.lanlatix.weparty.room.sdk.service.roomService

class InviteViewModel : BaseViewModel() {
    /**
     * 游戏邀请发送信号
     */
    val inviteSentSignal = EventLiveData<Unit>()

    /**
     * 选择游戏通知
     */
    val gameLiveData = EventLiveData<Game>()

    /**
     * 邀请上麦广播
     */
    val inviteOnMicLiveData = EventLiveData<Pair<Game, MicIndex>>()

    /**
     * 邀请
     *
     * @param game 邀请的游戏
     * @param inviteOnMicIndex 邀请上麦的玩家
     */
    fun inviteOnMic(game: Game, inviteOnMicIndex: MicIndex) {
        inviteOnMicLiveData.send(Pair(game, inviteOnMicIndex))
    }

    fun notifyInviteSent() {
        inviteSentSignal.send(Unit)
    }

    /**
     * Does nothing when melsaLorController is not a WPGameController.
     */
    fun openChatRoom(chatRoomPage: ChatRoomPage) {
        (roomService.melsaLorController as? WPGameController)?.switchChatRoomPage(chatRoomPage)
    }

    /**
     * Gives ChatRoomPage.CHAT when the controller is not a WPGameController or returns null.
     */
    val currentChatRoomPage: ChatRoomPage
        get() = (roomService.melsaLorController as? WPGameController)?.getCurrentChatRoomPage() ?: ChatRoomPage.CHAT

    fun selectGame(game: Game) {
        gameLiveData.send(game)
    }
}
