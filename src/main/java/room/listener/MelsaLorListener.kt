/*
 * Callbacks for in-room game events. Every method except onMelsaLorInfoChanged has an empty
 * default body, so implementers override only the events they need.
 */
package room.listener

import app.rocket.callback.RocketEventListener
import app.room.notify.SeatMicStatus
import com.lanlatix.weparty.zalvovo.data.GameInviteNotify
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.MelsaLorInfo

/**
 * 房间内游戏相关的监听接口
 */
interface MelsaLorListener: RocketEventListener {

    /**
     * Has no default and may receive null, so implementers must handle a null MelsaLorInfo.
     */
    fun onMelsaLorInfoChanged(melsaLorInfo: MelsaLorInfo?)

    fun onMelsaLorStarted(gameInfo: MelsaLorInfo) {}

    fun onMelsaLorEnded(gameInfo: MelsaLorInfo) {}

    fun onGamePlayersChanged(micPlayer: Map<Int, MicSeatInfo>) {}

    /**
     * Unlike the start and end callbacks, this one carries no game info.
     */
    fun onGameStopped() {}

    fun onGameInvite(gameInviteNotify: GameInviteNotify) {}

    fun onGameListChanged(changed: List<SeatMicStatus>) {}

}
