/*
 * Gathers the room SDK's six controllers behind WPRoomServiceApi and drives their attach and
 * detach callbacks. Each controller is built lazily from this service and one shared Handler, so
 * it exists only once it is first read. create() reads all six controllers. It runs under the
 * service's monitor and only while lifecycleState is DESTROY. It registers each controller that is
 * a BaseRoomListener, then calls onAttach on all of them in registration order. Media access is
 * passed through to the RoomSubsystem given to the constructor.
 */
package com.lanlatix.weparty.room.sdk.service

import android.os.Handler
import app.rocket.callback.RocketEventListener
import app.room.host.BaseRoomListener
import app.room.host.MicMuteControl
import app.room.host.RoomChannelHost
import app.room.host.MelsaLorHost
import app.room.host.RoomInfoProvider
import app.room.host.RoomMicController
import app.room.host.RoomStateListener
import app.room.host.UserInfoProvider
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.media.RtcEngineWrapper
import com.lanlatix.weparty.room.sdk.controller.impl.WPAttrController
import com.lanlatix.weparty.room.sdk.controller.impl.WPDeviceController
import com.lanlatix.weparty.room.sdk.controller.impl.WPGameController
import com.lanlatix.weparty.room.sdk.controller.impl.WPJoinController
import com.lanlatix.weparty.room.sdk.controller.impl.WPMemberController
import com.lanlatix.weparty.room.sdk.controller.impl.WPSeatController
import room.listener.RoomStateListener as FamilyJoinApplyItem
import room.listener.MemberRoleListener
import room.listener.MicListener
import room.listener.RoomFlagListener
import room.listener.MelsaLorListener
import room.listener.RoomSettingListener
import roomsystem.RoomSubsystem

internal class WPRoomService(private val appSupplier: RoomSubsystem) : WPRoomServiceApi {

    /**
     * Taken once from Dispatcher and passed to every controller, so they all share this one
     * Handler.
     */
    private val handler: Handler = Dispatcher.getHandler()

    override val roomSdkService: WPRoomServiceApi
        get() = this

    override val roomSubsystem: RoomSubsystem
        get() = appSupplier

    /**
     * Being lazy, the first read builds the controller. Later reads return that same instance, so
     * create() and the interface aliases all see one object.
     */
    override val joinController: RoomChannelHost<FamilyJoinApplyItem> by lazy {
        WPJoinController(this, handler)
    }

    override val attrController: RoomInfoProvider<RoomSettingListener> by lazy {
        WPAttrController(this, handler)
    }

    override val memberController: UserInfoProvider<MemberRoleListener> by lazy {
        WPMemberController(this, handler)
    }

    override val seatController: RoomMicController<MicListener> by lazy {
        WPSeatController(this, handler)
    }

    override val deviceController: MicMuteControl<RoomFlagListener> by lazy {
        WPDeviceController(this, handler)
    }

    override val melsaLorController: MelsaLorHost<MelsaLorListener> by lazy {
        WPGameController(this, handler)
    }

    /**
     * Reads roomSubsystem.mediaService on every access rather than keeping its own reference.
     */
    override val mediaRoomListener: RtcEngineWrapper
        get() = roomSubsystem.mediaService

    /**
     * Holds only BaseRoomListener entries. It is exposed through the interface's read-only List
     * type but stays mutable here.
     */
    override val components: MutableList<BaseRoomListener<out RocketEventListener>> = mutableListOf()

    // Only BaseRoomListener instances take part in the lifecycle callbacks.
    fun addComponent(component: RoomStateListener<out RocketEventListener>) {
        if (component is BaseRoomListener<out RocketEventListener>) {
            components.add(component)
        }
    }

    /**
     * Starts at DESTROY so that the first create() call passes its guard.
     */
    private var lifecycleState: LifecycleState = LifecycleState.DESTROY

    fun create() {
        synchronized(this) {
            // Only create() assigns lifecycleState, and it only ever sets CREATE. After the first
            // call, every later call does nothing.
            if (lifecycleState == LifecycleState.DESTROY) {
                lifecycleState = LifecycleState.CREATE
                // The order of these adds sets the order of onAttach: join, seat, attr, member,
                // device, then game.
                addComponent(joinController)
                addComponent(seatController)
                addComponent(attrController)
                addComponent(memberController)
                addComponent(deviceController)
                addComponent(melsaLorController)
                // Runs for every registered entry, including any component added through
                // addComponent before create().
                components.forEach { it.onAttach() }
            }
        }
    }

    /**
     * Calls onDetach on every registered component under the same lock as create(). It neither
     * reads nor changes lifecycleState.
     */
    fun resume() {
        synchronized(this) {
            components.forEach { it.onDetach() }
        }
    }
}
