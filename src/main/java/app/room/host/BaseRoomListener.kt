/*
 * Base class for room-state hosts that pass room events to registered listeners and run their work
 * on one Handler. onStateChanged sends each target RoomState to one of four empty hooks, which
 * subclasses override. The coroutine scope and both post helpers target serialHandler, so
 * coroutines and posted runnables share that thread.
 */
package app.room.host

import android.os.Handler
import androidx.annotation.CallSuper
import app.rocket.callback.RocketEventListener
import app.room.service2.RoomComponents
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.room.data.RoomState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import observer.HostList
import room.protocol.FlowStateInfo

abstract class BaseRoomListener<L : RocketEventListener>(
    val ctx: RoomComponents,
    val serialHandler: Handler,
) : RoomStateListener<L>, CoroutineScope {
    /**
     * The new parentless Job can be cancelled without affecting any other scope, and coroutines
     * launched here run on serialHandler.
     */
    override val coroutineContext: CoroutineContext = Job() + serialHandler.asCoroutineDispatcher()

    var started = AtomicBoolean(false)

    val listeners = HostList<L>()

    @CallSuper
    open fun onAttach() {
    }

    @CallSuper
    open fun onDetach() {
    }

    open fun onRoomIn(flowStateInfo: FlowStateInfo) {
    }

    open fun onChannelIn(flowStateInfo: FlowStateInfo) {
    }

    open fun onChannelLeave(flowStateInfo: FlowStateInfo) {
    }

    open fun onRoomLeave(flowStateInfo: FlowStateInfo) {
    }

    /**
     * A subclass that overrides this must call super, or the per-state hooks stop firing; states
     * other than the four listed are ignored.
     */
    @CallSuper
    override fun onStateChanged(fromState: RoomState, toState: RoomState, flowStateInfo: FlowStateInfo) {
        when (toState) {
            RoomState.ROOM_IN -> onRoomIn(flowStateInfo)
            RoomState.CHANNEL_IN -> onChannelIn(flowStateInfo)
            RoomState.CHANNEL_LEAVE -> onChannelLeave(flowStateInfo)
            RoomState.ROOM_LEAVE -> onRoomLeave(flowStateInfo)
            else -> {}
        }
    }

    override fun addListener(l: L) {
        listeners.add(l)
    }

    override fun removeListener(l: L) {
        listeners.remove(l)
    }

    fun post(runnable: Runnable) {
        Dispatcher.post(serialHandler, runnable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        Dispatcher.postDelayed(serialHandler, runnable, delayMillis)
    }
}
