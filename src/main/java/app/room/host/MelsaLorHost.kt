/*
 * Contract for a host that tracks the room's MelsaLor game and mic seats. It adds seat queries,
 * exiting a game, and pushing new game and seat data, and it inherits listener registration from
 * RoomStateListener.
 */
package app.room.host

import app.room.notify.SeatMicStatus
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.room.chatroom.ChatRoomPage
import app.ixsatec.model.MicSeatsInfo
import platform.ApiResult
import room.listener.MelsaLorListener

interface MelsaLorHost<L : MelsaLorListener> : RoomStateListener<L> {
    var roomPage: ChatRoomPage

    val currentGame: MelsaLorInfo?

    val gameInfo: MelsaLorInfo?

    val micSeats: Map<Int, MicSeatInfo>

    val seatUsers: List<SeatMicStatus>

    fun isUserSeated(uid: Long): Boolean

    suspend fun exitMelsaLor(game: Game): ApiResult<*>

    fun updateGame(gameInfo: MelsaLorInfo?, micSeatsInfo: MicSeatsInfo?)
}
