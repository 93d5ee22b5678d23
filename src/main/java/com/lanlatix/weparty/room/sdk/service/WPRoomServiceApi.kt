/*
 * Declares the room service contract: six controllers, each typed by the listener it serves, plus
 * alias properties that hand back those same controllers under other names. The aliases and
 * getLeaveChecker have default bodies, so an implementer supplies only the six controllers and
 * components. getLeaveChecker builds a new RoomLeaveChecker around this service on each call.
 */
package com.lanlatix.weparty.room.sdk.service

import app.rocket.callback.RocketEventListener
import app.room.host.MicMuteControl
import app.room.host.RoomChannelHost
import app.room.host.MelsaLorHost
import app.room.host.RoomInfoProvider
import app.room.host.RoomMicController
import app.room.host.RoomStateListener
import app.room.host.UserInfoProvider
import app.room.service2.RoomComponents
import room.listener.RoomStateListener as FamilyJoinApplyItem
import room.listener.MemberRoleListener
import room.listener.MicListener
import room.listener.RoomFlagListener
import room.listener.MelsaLorListener
import room.listener.RoomSettingListener

interface WPRoomServiceApi : RoomComponents {
    val joinController: RoomChannelHost<FamilyJoinApplyItem>

    val attrController: RoomInfoProvider<RoomSettingListener>

    val memberController: UserInfoProvider<MemberRoleListener>

    val seatController: RoomMicController<MicListener>

    val deviceController: MicMuteControl<RoomFlagListener>

    val melsaLorController: MelsaLorHost<MelsaLorListener>

    /** The join and seat controllers under the names their callers use. */
    val channelHost: RoomChannelHost<FamilyJoinApplyItem> get() = joinController
    /**
     * Each alias reads its underlying property on every access. With WPRoomService's lazy
     * controllers, they return the same instance as the original, not a new one.
     */
    val micController: RoomMicController<MicListener> get() = seatController
    val roomChannelHost: RoomChannelHost<FamilyJoinApplyItem> get() = joinController
    val roomStore: RoomChannelHost<FamilyJoinApplyItem> get() = joinController
    val roomInfoProvider: RoomInfoProvider<RoomSettingListener> get() = attrController

    /** Asks before leaving the room where the user would give something up. */
    fun getLeaveChecker(): RoomLeaveChecker = RoomLeaveChecker(this)

    /**
     * WPRoomService overrides this with a MutableList, which is allowed because List is covariant
     * in its element type.
     */
    val components: List<RoomStateListener<out RocketEventListener>>
}
