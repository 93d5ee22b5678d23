/*
 * Keeps the app's socket connection alive for a logged-in user and reacts to its state changes.
 * Login, or an existing login at initialize, registers the connection, foreground and network
 * callbacks and requests a connect; logout closes the socket and unregisters them. On DISCONNECT a
 * tappable float hint appears and a 20-second timer starts that leaves the room channel unless
 * CONNECTED arrives first. On CONNECTED the hint is removed, the timer is cancelled, the channel
 * is rejoined and a repeating ping starts. Each ping sends foreground state and room id, records
 * round-trip time, adopts the server's interval and restarts media when the server reports no
 * room.
 */
package com.lanlatix.weparty.network

import floattype.FloatViewType
import floatfactory.FloatViewFactory
import android.app.Application
import android.os.SystemClock
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.ConnectStateListener
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.stat.NetQualityStatEvent
import com.lanlatix.frame.network.util.runDelayed as postDelayed
import com.lanlatix.frame.network.util.removeCallbacks
import com.lanlatix.frame.util.ActivityLifecycleListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ForegroundListener
import com.lanlatix.frame.util.registerNetworkCallback
import com.lanlatix.frame.network.util.runOnMain
import com.lanlatix.frame.util.unregisterNetworkCallback
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.module.account.AccountListener
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.data.JoinChannelReason
import com.lanlatix.weparty.room.data.LeaveChannelReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import kotlin.coroutines.CoroutineContext

class NetworkManager : ApplicationInitializer, AccountListener, CoroutineScope, ConnectStateListener,
    ForegroundListener, ActivityLifecycleListener {

    companion object {
        private const val TAG = "tag_network"
        private const val TAG_PING = "tag_ping"
        /**
         * Default gap between pings, used until a ping response supplies an interval and whenever
         * a response carries none.
         */
        private const val DELAY_PING = 10L * 1000L
        /**
         * How long a DISCONNECT may last before the room channel is left with SOCKET_CLOSED.
         */
        private const val WAIT_RECONNECT_TIMEOUT = 20L * 1000L
    }

    /**
     * SupervisorJob keeps one failed ping or rejoin coroutine from cancelling the rest;
     * coroutineContext exposes this scope, so the bare launch calls below run on Dispatcher.io.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatcher.io)
    /**
     * Leave-channel timer, reset to null only on CONNECTED, so while it is set a further
     * DISCONNECT starts no second timer.
     */
    private var connectJob: Job? = null
    private var qualityStatEvent: NetQualityStatEvent? = null
    
    private val pingSocketService by lazy { App.instance.networkService.getServiceFit(PingApi::class.java) }
    private val floatViewFactory by LazyUtils.createLazy { FloatViewFactory() }
    private var floatView: BaseFloatView? = null

    private var pingDelay = DELAY_PING

    private val pingRunnable by lazy {
        Runnable {
            ping()
            // ping() only launches a coroutine, so this reschedule reads the interval stored by an
            // earlier response, not the one being requested now.
            schedulePing(pingDelay)
        }
    }

    private fun schedulePing(delay: Long) {
        // Removing first leaves at most one pending runnable, so repeated CONNECTED events do not
        // start parallel ping loops.
        removeCallbacks(pingRunnable)
        postDelayed(pingRunnable, delay)
    }

    private fun cancelPing() {
        removeCallbacks(pingRunnable)
    }
    override fun onConnectStateChanged(
        connectState: ISocket.ConnectState,
        reason: ISocket.ConnectStateReason
    ) {
        if (connectState == ISocket.ConnectState.DISCONNECT) {
            postShowFloatView()
            cancelPing()
            // Repeated DISCONNECT events during one outage do not restart the 20-second window.
            if (connectJob == null) {
                connectJob = launch {
                    delay(WAIT_RECONNECT_TIMEOUT)
                    // 如果超过一定时间还没有重连成功，则退出频道
                    RoomModule.leaveChannel(LeaveChannelReason.SOCKET_CLOSED)
                }
            }
        } else {
            postRemoveFloatView()
            when (connectState) {
                ISocket.ConnectState.CONNECTED -> {
                    // A delay of 0 pings at once; pingRunnable then repeats every pingDelay.
                    schedulePing(0)
                    connectJob?.cancel()
                    connectJob = null
                    launch {
                        val result =
                            RoomModule.joinChannel(JoinChannelReason.SOCKET_RECONNECTED)
                        // A failed rejoin is only logged and not retried here.
                        if (result is ApiResult.Failure) {
                            AppLogger.logInfo(TAG, "joinChannel failed", result)
                        }
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * 在悬浮窗口上显示socket断连的提示
     */
    private fun postShowFloatView() {
        runOnMain {
            // Runs on the main thread; this check stops a second hint from stacking on repeated
            // disconnects.
            if (floatView != null) return@runOnMain
            floatView = floatViewFactory.createView(FloatViewType(2))
            // Tapping hides the hint and asks for a reconnect, which connectSocket still skips
            // when logged out or in background.
            floatView?.setOnClickListener {
                postRemoveFloatView()
                connectSocket()
            }
            floatView?.let {
                WindowManagerProxy.windowManager.addView(it)
            }
        }
    }

    /**
     * 删除socket断连的提示
     */
    private fun postRemoveFloatView() {
        runOnMain {
            floatView?.let {
                WindowManagerProxy.windowManager.removeView(it)
                // Cleared so the next disconnect can show the hint again.
                floatView = null
            }
        }
    }

    override fun onForegroundChanged(isForeground: Boolean) {
        if (isForeground) {
            connectSocket()
        }
    }

    /**
     * Both foreground callbacks request a reconnect; connectSocket filters out logged-out and
     * background cases.
     */
    override fun onForeground() {
        super.onForeground()
        connectSocket()
    }

    override fun initialize(application: Application) {
        AccountModule.addListener(this)
        // Without a login here, onLogin starts the listeners later.
        if (AccountModule.isLoggedIn()) {
            startListenerAndService()
        }
    }

    private fun startListenerAndService() {
        qualityStatEvent = NetQualityStatEvent(NetQualityStatEvent.Action.RTT)
        App.instance.networkService.addConnectStateListener(this)
        connectSocket()
        AppUtil.addForegroundListener(this as ForegroundListener)
        registerNetworkCallback(this)
    }

    override fun onLogin() {
        super.onLogin()
        startListenerAndService()
    }

    override fun onLogout() {
        super.onLogout()
        // Pending RTT and failure stats are flushed before the event is dropped.
        qualityStatEvent?.reportNow()
        qualityStatEvent = null
        App.instance.networkService.onCloseRequest(ISocket.CloseCode.NORMAL)
        App.instance.networkService.removeConnectStateListener(this)
        AppUtil.removeForegroundListener(this as ForegroundListener)
        unregisterNetworkCallback(this)
        postRemoveFloatView()
        cancelPing()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private fun connectSocket() {
        // Connecting is attempted only for a logged-in user with the app in the foreground.
        if (!AccountModule.isLoggedIn()) {
            return
        }
        if (AppUtil.isBackground()) {
            AppLogger.logInfoText(TAG, "socketConnect, background")
            return
        }
        App.instance.networkService.onReconnect()
    }

    private fun ping() {
        launch {
            val start = SystemClock.elapsedRealtime()
            val headers = HashMap<Int, String>()
            // Header 0 is "0" in background and "1" in foreground; header 1 is the current room
            // id, or empty when there is no room.
            headers[0] = if (AppUtil.isBackground()) "0" else "1"
            headers[1] = App.instance.mediaManager.getCurrentRoomId()?.toString().orEmpty()
            val req = PingRequest(headers, App.instance.mediaManager.getDataMode())
            val res = pingSocketService.ping(req)
            AppLogger.logPayloadTrace(TAG_PING, "ping res, ", res)
            if (res is ApiResult.Success) {
                // elapsedRealtime is monotonic, so wall-clock changes do not distort the recorded
                // RTT; only successful pings are timed.
                qualityStatEvent?.recordRtt(SystemClock.elapsedRealtime() - start)
                // For example, a response interval of 30000 makes the ping after next fire 30 s
                // later; missing data falls back to 10000.
                pingDelay = res.value.data?.interval ?: DELAY_PING
                // Missing data or room id counts as 0, meaning the server has no room for this
                // socket; media restarts only if the client still believes it is in a room.
                if ((res.value.data?.inRoomId ?: 0L) == 0L) {
                    // 如果socket server中找不到房间，就需要主动恢复房间状态
                    if (App.instance.mediaManager.getCurrentRoomId() != null) {
                        App.instance.mediaManager.restartMedia()
                    }
                }
            } else if (res is ApiResult.Failure) {
                // Failed pings only bump the failure count; pingDelay stays as it was.
                qualityStatEvent?.countFailure()
            }
        }
    }
}
