/*
 * Callbacks for room setting changes. None of them has a default body, so every implementer must
 * define all three.
 */
package room.listener

import app.rocket.callback.RocketEventListener
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.room.data.RoomOnMicMode

interface RoomSettingListener : RocketEventListener {

    fun onRoomTypeChanged(type: RoomType)

    fun onRoomOnMicModeChanged(mode: RoomOnMicMode)

    fun onRoomExtraChanged(code: Int, extra: String)
}
