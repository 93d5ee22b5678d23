/*
 * Groups the room SDK service, room subsystem and RTC engine wrapper as read-only properties.
 */
package app.room.service2

import roomsystem.RoomSubsystem
import com.lanlatix.frame.media.RtcEngineWrapper
import com.lanlatix.weparty.room.sdk.service.WPRoomServiceApi

interface RoomComponents {
    val roomSdkService: WPRoomServiceApi
    val roomSubsystem: RoomSubsystem
    val mediaRoomListener: RtcEngineWrapper
}
