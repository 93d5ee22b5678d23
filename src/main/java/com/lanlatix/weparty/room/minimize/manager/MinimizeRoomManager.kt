/*
 * Keeps a floating minimized-room window in step with the current screen and room state, and lets
 * the user return to or leave the room from it. Each activity resume calls
 * updateMinimizedRoomView, which shows the window only while room info exists and the resumed
 * screen is not the "/room" route class. Entering or leaving a room removes it. Showing and hiding
 * are always posted, and go through companion helpers that create the window once and reuse it
 * until it is removed. Closing the window or confirming the kick-out dialog both end in
 * handleExitRoom.
 */
package com.lanlatix.weparty.room.minimize.manager

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ActivityLifecycleListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.post
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy
import com.lanlatix.weparty.module.music.MusicModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.minimize.view.MinimizedRoomFloatView
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.stat.RoomBaseStatEvent
import floatview.BaseViewModel
import floatview.MinimizeRoomData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lanlatix.frame.base.createLazy
import room.listener.MemberRoleListener
import app.room.listener.RoomListener
import room.protocol.FlowStateInfo

/**
 * 1、点击小窗，重新进入房间
 * 2、退出房间，离开频道，销毁依赖该频道的资源
 */
class MinimizeRoomManager : MinimizeRoomHost, ActivityLifecycleListener, MemberRoleListener, RoomListener {
    private val floatViewFactory: BaseViewModel by createLazy { BaseViewModel() }

    /**
     * Non-null from the first successful add until removeMinimizedRoomView clears it;
     * onKickOutRoom reads its visibility.
     */
    private var minimizedRoomView: MinimizedRoomFloatView? = null

    companion object {
        // 不展示悬浮窗的界面
        private val ignoredActivityNames = HashSet<String>().apply {
            // Filled once when the companion loads. If the router has no class for "/room", the
            // set stays empty and no screen is excluded.
            Router.getRouteClass("/room")?.let {
                add(it.name)
            }
        }
        /**
         * No room info means never show. A null activity counts as showable; otherwise the
         * activity's class name must not be in the ignored set.
         */
        private val Activity?.shouldShowInActivity: Boolean
            get() {
                val roomInfo = roomService.channelHost.roomInfo
                roomService.channelHost.roomState
                if (roomInfo == null) {
                    return false
                }
                return if (this != null) {
                    !ignoredActivityNames.contains(this::class.java.name)
                } else {
                    true
                }
            }

        private fun addMinimizedRoomView(manager: MinimizeRoomManager) {
            // An existing window is only shown again, so addView and the listeners are not set up
            // twice.
            manager.minimizedRoomView?.let {
                it.show()
                return
            }
            val floatView = manager.floatViewFactory.createFloatView(MinimizeRoomData(2))
            // If the factory returns another view type, layout is null, nothing is added, the run
            // block is skipped, and the next add tries again.
            val layout = floatView as? MinimizedRoomFloatView
            manager.minimizedRoomView = layout
            layout?.let { WindowManagerProxy.getInstance().addView(it) }
            manager.minimizedRoomView?.run {
                setOnClickListener { onMinimizedRoomClick(it) }
                setOnCloseClick {
                    // checkShowLeaveTip returns whether it showed a tip dialog; in that case
                    // leaving is left to the callback passed here.
                    val isTipDialogShow = roomService.getLeaveChecker().checkShowLeaveTip(null) {
                        manager.handleExitRoom(LeaveRoomReason.INITIATIVE)
                    }
                    if (isTipDialogShow) {
                        //弹出了离开提示弹窗, 不需要再退出房间
                        return@setOnCloseClick
                    }
                    manager.handleExitRoom(LeaveRoomReason.INITIATIVE)
                }
                show()
            }
        }

        private fun removeMinimizedRoomView(manager: MinimizeRoomManager) {
            manager.minimizedRoomView?.let {
                it.hide()
                WindowManagerProxy.getInstance().removeView(it)
            }
            // Cleared so the next add builds and registers a fresh view.
            manager.minimizedRoomView = null
        }

        private fun onMinimizedRoomClick(view: View) {
            val activity = AppUtil.getCurrentActivity() ?: return
            // The id is held as a string; a missing or non-numeric id makes the click do nothing.
            RoomModule.getRoomId()?.toLongOrNull()?.let { uid ->
                Router.build(activity, "/room")
                    .putExtra("extra_enter_room_info", EnterRoomInfo(uid, JoinRoomFrom.MINIMIZED_ROOM.from))
                    .start()
            }
        }

        fun onKickOutRoom(manager: MinimizeRoomManager) {
            // A null or hidden window returns here, so no dialog appears and the room is not left
            // by this path.
            if (manager.minimizedRoomView?.visibility != View.VISIBLE) {
                // 当前没有悬浮窗，不需要管
                return
            }
            // A FragmentActivity is needed to host the dialog; without one nothing is shown.
            val activity = AppUtil.getCurrentActivity() as? FragmentActivity ?: return
            val dialog = CommonDialog.CommonDialogBuilder()
                .setContent(getString(R.string.room_kick_out_tip))
                .setOnConfirmListener { manager.handleExitRoom(LeaveRoomReason.KICK_OUT) }
                .build()
            dialog.show(activity.supportFragmentManager, "KickedOutTipDialog")
        }
    }

    fun shouldShowInActivity(activity: Activity?): Boolean {
        return activity.shouldShowInActivity
    }

    fun postAddMinimizedRoomView() {
        post { addMinimizedRoomView(this) }
    }

    override fun postRemoveMinimizedRoomView() {
        post { removeMinimizedRoomView(this) }
    }

    fun reportCloseRoomStat() {
        // Reports only when a join time is known. Duration is elapsed realtime since joining: a
        // join at 10000 ms with now at 70000 ms gives 60000.
        val joinedRoomTime = roomService.channelHost.roomInfo?.joinedRoomTime ?: 0L
        if (joinedRoomTime > 0) {
            val event = RoomBaseStatEvent.create(CommonEventValue.Action.BTN_CLICK)
            event.btn.set(RoomBaseStatEvent.Btn.CLOSE_ROOM)
            event.result.set(RoomBaseStatEvent.Result.CLOSE)
            event.duration.set(SystemClock.elapsedRealtime() - joinedRoomTime)
            event.send()
        }
    }

    /**
     * 退出房间
     */
    private fun handleExitRoom(reason: LeaveRoomReason) {
        MusicModule.clear()
        // The stat reads room info before the leave is launched.
        reportCloseRoomStat()
        // Leaving runs in a new scope on the IO dispatcher; the window removal below does not wait
        // for it.
        CoroutineScope(Dispatcher.io()).launch {
            roomService.channelHost.tryLeaveRoom(reason = reason)
        }
        postRemoveMinimizedRoomView()
    }

    override fun onMemberKicked(uid: Long) {

    }

    fun updateMinimizedRoomView(activity: Activity) {
        if (shouldShowInActivity(activity)) {
            postAddMinimizedRoomView()
        } else {
            postRemoveMinimizedRoomView()
        }
    }

    /**
     * Registers for room events, member events and activity resumes; none of the callbacks below
     * fire before this.
     */
    override fun init() {
        RoomModule.addRoomListener(this)
        roomService.memberController.addListener(this)
        AppUtil.addActivityLifecycleListener(this)
    }

    override fun onRoomIn(roomId: Long, flowStateInfo: FlowStateInfo) {
        super.onRoomIn(roomId, flowStateInfo)
        // Entering a room hides the window; the next resumed activity decides whether it comes
        // back.
        postRemoveMinimizedRoomView()
    }

    override fun onRoomLeaved(roomId: Long, flowStateInfo: FlowStateInfo) {
        super.onRoomLeaved(roomId, flowStateInfo)
        postRemoveMinimizedRoomView()
    }

    // 收到被踢消息，退出房间
    override fun onMemberLeft(uid: Long) {
        // Fires for any uid; onKickOutRoom then prompts only if the window is visible.
        post { onKickOutRoom(this) }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        updateMinimizedRoomView(activity)
    }
}
