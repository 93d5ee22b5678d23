/*
 * Runs the voice-call matching flow: it fetches match config, starts, queries and cancels matches,
 * takes match orders, and reacts to server push events. Config results are cached in four fields.
 * Each change to the remaining-times count, each reward and each public user profile is sent to
 * the registered CallMatchListeners. The order-notify subscription is made at construction, but
 * the reward and public-user-info subscriptions exist only between the ROOM_IN and ROOM_LEAVE
 * states reported through CallStateListener. An incoming order becomes a floating window in the
 * foreground or a system notification in the background, and a single float-view slot is reused
 * until the order is taken, cancelled or the view removes itself.
 */
package com.lanlatix.weparty.call.match.manager

import android.os.SystemClock
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult as Rlt
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.runOnMainThread
import com.lanlatix.weparty.App
import com.lanlatix.weparty.call.R
import com.lanlatix.weparty.call.constant.CallMatchNoChanceToMatch
import com.lanlatix.weparty.call.constant.CallMatchNoFreeTimesError
import com.lanlatix.weparty.call.manager.CallStateListener
import com.lanlatix.weparty.call.manager.getCallManager
import com.lanlatix.weparty.call.match.view.CallMatchFloatData
import com.lanlatix.weparty.call.match.view.CallMatchOrderFloatView
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy
import com.lanlatix.weparty.module.call.match.data.OrderOpType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.push.NotificationUtil
import com.lanlatix.weparty.push.data.PushMessageType
import com.lanlatix.weparty.room.data.RoomState
import floatview.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.match.model.CallMatchConfig
import app.match.model.CallMatchReq
import app.match.model.CallMatchResult
import app.match.model.CallMatchRewardGiveNotify
import app.match.model.MatchOrderInfo
import app.match.model.MatchOrderNotify
import app.match.model.PublicMatchUserNotify
import app.match.model.TakeMatchOrderReq
import app.match.model.TakeMatchOrderRes
import app.call.error.mapToError
import observer.HostList
import pushmessage.PushLabelClass as PushLabelNotify
import pushnotify.PushNotification
import app.network.response.BaseResponse
import room.protocol.FlowStateInfo
import lorsafen.LorsaFenApi

/**
 * The getters below only return cached fields, so their values stay at 0 until getMatchConfig
 * succeeds at least once.
 */
internal class CallMatchManager : BaseService, CallStateListener {

    /**
     * Resolved from the app's network service on first use, not at construction.
     */
    private val matchHttpService by lazy {
        App.instance.networkService.getService(LorsaFenApi::class.java)
    }

    /**
     * 获取匹配当前流程剩余可用次数
     * */
    private var remainMatchTimes = 0

    /**
     * Assigned only in getMatchConfig, from the config's coinPrice field.
     */
    private var freeMatchTimes = 0

    /**
     * Assigned only in getMatchConfig, from the config's timeoutS field.
     */
    private var matchDuration = 0L

    /**
     * Assigned only in getMatchConfig, from the config's queryIntervalS field.
     */
    private var matchUserId = 0L

    /**
     * 监听器
     * */
    private val listeners = HostList<CallMatchListener>()

    /**
     * 匹配时展示的呼叫订单悬浮窗
     * */
    private var matchOrderFloatView: CallMatchOrderFloatView? = null
    /**
     * Built lazily through LazyUtils and used only when no float view is currently held.
     */
    private val floatViewFactory by LazyUtils.createLazy { BaseViewModel() }

    /**
     * Subscribed in init and not tied to room state, so order pushes are handled whether or not
     * the user is in a room.
     */
    private val matchOrderNotifyListener = object : EventListener<MatchOrderNotify> {
        override fun getEventKey() = "MATCH_ORDER_NOTIFY"
        override fun onEvent(data: MatchOrderNotify) {
            handleMatchOrder(data)
        }

        // Null payloads are rejected here, so onEvent always receives a non-null notify.
        override fun accept(ss: MatchOrderNotify?): Boolean = ss != null
    }

    private val matchOrderTakenListener = object : EventListener<CallMatchRewardGiveNotify> {
        override fun getEventKey() = "MATCHORDER_TAKEN_REWARD_NOTIFY"
        override fun onEvent(data: CallMatchRewardGiveNotify) {
            handleRewardGiveNotify(data)
        }

        // Passes only rewards whose roomId equals the current call id, so a late notify from a
        // previous call is dropped.
        override fun accept(ss: CallMatchRewardGiveNotify?): Boolean =
            ss != null && ss.roomId == getCallManager().getCurrentCallId()
    }

    /**
     * Recomputed on every read rather than cached. When the ad ID is empty it falls back to the
     * device-ID service, and to an empty string if that returns null.
     */
    private val deviceId: String
        get() {
            // 优先使用谷歌广告ID，没有再使用设备ID
            val googleAdId = App.instance.googleService.getGoogleAdId()
            return googleAdId.ifEmpty { App.instance.deviceIdService.getDeviceId() ?: "" }
        }

    private val matchShowUserInfoListener = object : EventListener<PublicMatchUserNotify> {
        override fun getEventKey() = "MATCH_SHOW_USERINFO_NOTIFY"
        override fun onEvent(data: PublicMatchUserNotify) {
            handlePublicUserInfo(data.userInfo)
        }

        // Uses the same current-call filter as the reward listener.
        override fun accept(ss: PublicMatchUserNotify?): Boolean =
            ss != null && ss.roomId == getCallManager().getCurrentCallId()
    }

    /**
     * Registers with the call manager so onRoomStateChanged can subscribe and unsubscribe the
     * room-scoped listeners.
     */
    init {
        getCallManager().addListener(this)
        App.instance.networkService.subscribe(matchOrderNotifyListener)
    }

    override fun addListener(listener: CallMatchListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: CallMatchListener) {
        listeners.remove(listener)
    }

    override fun getMatchDuration(): Long = matchDuration

    override fun getMatchUserId(): Long = matchUserId

    override fun getFreeMatchTimes(): Int = freeMatchTimes

    override fun getRemainTimes(): Int = remainMatchTimes

    /**
     * On failure the result is returned unchanged and none of the cached fields or listeners are
     * touched.
     */
    override suspend fun getMatchConfig(): Rlt<CallMatchConfig> {
        val androidId = App.instance.deviceIdService.getNewDeviceIdErrorEmpty()
        val deviceId = this.deviceId
        return when (val result = matchHttpService.getLorsaFenChance(deviceId, androidId)) {
            is Rlt.Success -> {
                // A Success whose data is null is a failure.
                val config = result.value.data ?: return Rlt.Failure(CommonDataNullError())
                // All four fields are written before listeners are notified, so a listener that
                // reads the getters sees the new values.
                remainMatchTimes = config.remainTimes
                matchDuration = config.timeoutS
                matchUserId = config.queryIntervalS
                freeMatchTimes = config.coinPrice
                // 通知剩余可用次数变化
                notifyRemainMatchTimesChanged()
                Rlt.Success(config)
            }

            is Rlt.Failure -> {
                result
            }
        }
    }

    /**
     * The returned matchId is the caller's handle for queryMatching and cancelMatching. It is
     * milliseconds since boot, for example 5234100, and is not unique across reboots.
     */
    override suspend fun startMatching(
        gender: Gender,
        free: Boolean
    ): Rlt<Long> {
        val androidId = App.instance.deviceIdService.getNewDeviceIdErrorEmpty()
        val matchId = SystemClock.elapsedRealtime()
        when (val result = matchHttpService.addVoiceMatching(
            CallMatchReq(
                matchId = matchId,
                female = gender == Gender.FEMALE,
                deviceId = deviceId,
                newDeviceId = androidId,
                paid = free
            )
        )) {
            is Rlt.Success -> {
                // A successful start does not change the cached count. Listeners are re-sent the
                // current value only when it is positive.
                if (remainMatchTimes > 0) notifyRemainMatchTimesChanged()
                return Rlt.Success(matchId)
            }
            is Rlt.Failure -> {
                val error = mapToError(result.error)
                // Only these two errors zero the cached count, so the UI shows no chances left
                // without another config fetch. Other errors leave the count as it is, and the
                // mapped error is returned, not the raw one.
                if (error is CallMatchNoChanceToMatch || error is CallMatchNoFreeTimesError) {
                    remainMatchTimes = 0
                    notifyRemainMatchTimesChanged()
                }
                return Rlt.Failure(error)
            }
        }
    }

    /**
     * Returns the raw response wrapper and changes no state; errors are not mapped.
     */
    override suspend fun queryMatching(matchId: Long): Rlt<BaseResponse<CallMatchResult>> {
        return matchHttpService.queryVoiceMatching(
            CallMatchReq(
                matchId = matchId
            )
        )
    }

    /**
     * Like queryMatching, this passes the response through without touching any cached state.
     */
    override suspend fun cancelMatching(matchId: Long): Rlt<BaseResponse<Any>> {
        return matchHttpService.cancelVoiceMatching(
            CallMatchReq(
                matchId = matchId
            )
        )
    }

    /**
     * The current call id serves as the argument to showUserInfo, and a failure to get it is
     * returned at once. On success the profile also goes to listeners, so pulled and pushed
     * profiles arrive through the same onPublicUserInfo callback.
     */
    override suspend fun getPublicUserInfo(): Rlt<UserInfo> {
        val selfUid = when (val selfUidResult = getCallManager().getCallIdFlow()) {
            is Rlt.Failure -> {
                return selfUidResult
            }
            is Rlt.Success -> selfUidResult.value
        }
        return when (val result = matchHttpService.showUserInfo(selfUid)) {
            is Rlt.Success -> {
                val userInfo = result.value.data
                if (userInfo != null) {
                    handlePublicUserInfo(userInfo)
                    Rlt.Success(userInfo)
                } else {
                    Rlt.Failure(CommonDataNullError())
                }
            }

            is Rlt.Failure -> {
                result
            }
        }
    }

    /**
     * The raw result is logged before any mapping. Failures are converted with mapToError, and a
     * Success with null data becomes a CommonDataNullError.
     */
    override suspend fun takeMatchOrder(orderId: String, userType: Int): Rlt<TakeMatchOrderRes> {
        val result = matchHttpService.takeMatchOrder(
            TakeMatchOrderReq(orderId, userType)
        )
        AppLogger.logPayloadTrace("tag_call_match", "takeMatchOrder, orderId:$orderId", result)
        return when (result) {
            is Rlt.Success -> {
                result.value.data?.let {
                    Rlt.Success(it)
                } ?: Rlt.Failure(CommonDataNullError())
            }
            is Rlt.Failure -> {
                Rlt.Failure(mapToError(result.error))
            }
        }
    }

    /**
     * The super call runs first; only ROOM_IN and ROOM_LEAVE trigger any work here.
     */
    override fun onRoomStateChanged(fromState: RoomState, toState: RoomState, flowStateInfo: FlowStateInfo) {
        super.onRoomStateChanged(fromState, toState, flowStateInfo)
        when (toState) {
            RoomState.ROOM_IN -> registerListeners(flowStateInfo)
            RoomState.ROOM_LEAVE -> unregisterListeners(flowStateInfo)
            else -> {}
        }
    }

    private fun registerListeners(flowStateInfo: FlowStateInfo) {
        App.instance.networkService.subscribe(matchOrderTakenListener)
        App.instance.networkService.subscribe(matchShowUserInfoListener)
    }

    private fun unregisterListeners(flowStateInfo: FlowStateInfo) {
        App.instance.networkService.unSubscribe(matchOrderTakenListener)
        App.instance.networkService.unSubscribe(matchShowUserInfoListener)
    }

    /**
     * Any orderNotifyType other than send, taken or cancel is ignored.
     */
    private fun handleMatchOrder(matchOrderNotify: MatchOrderNotify) {
        AppLogger.logInfoText("tag_call_match", "handleMatchOrder, matchOrderNotify:$matchOrderNotify")
        when (matchOrderNotify.orderNotifyType) {
            OrderOpType.SEND_ORDER.type -> {
                // The foreground check is made when the push arrives, so an order that came in
                // while backgrounded never gets a float view later.
                if (AppUtil.isAppInBackground()) { // 后台构造一个通知消息
                    showMatchOrderNotification(matchOrderNotify)
                } else { // 前台展示悬浮窗
                    addMatchOrderFloatView(matchOrderNotify.orderInfo, matchOrderNotify.takeOrderUserType)
                }
            }
            // Taken and cancelled orders are handled the same way; removal happens only if the
            // shown order matches.
            OrderOpType.TAKEN_ORDER.type -> { // 订单被抢
                removeMatchOrderFloatView(matchOrderNotify.orderInfo)
            }
            OrderOpType.CANCEL_ORDER.type -> {
                removeMatchOrderFloatView(matchOrderNotify.orderInfo)
            }
        }
    }

    /**
     * All float-view access runs on the main thread. If a view already exists, its data is
     * replaced in place, so at most one order window is ever shown.
     */
    private fun addMatchOrderFloatView(matchOrderInfo: MatchOrderInfo, takeOrderUserType: Int) {
        AppLogger.logInfoText("tag_call_match", "addMatchOrderFloatView, matchOrderInfo:$matchOrderInfo")
        runOnMainThread {
            matchOrderFloatView?.let {
                // 如果当前悬浮窗存在，直接更新悬浮窗的呼叫订单数据
                it.updateFloatData(CallMatchFloatData(2, matchOrderInfo, takeOrderUserType))
            } ?: run {
                val floatView = floatViewFactory.createFloatView(CallMatchFloatData(2, matchOrderInfo, takeOrderUserType))
                // Clears the slot when the view dismisses itself, so the next order creates a new
                // view instead of updating a detached one.
                floatView?.setOnSelfRemovedCallback {
                    AppLogger.logInfoText("tag_call_match", "onSelfRemovedCallback")
                    matchOrderFloatView = null
                }
                // If the factory returns null or another view type, the slot stays null and
                // nothing is added to the window.
                matchOrderFloatView = floatView as? CallMatchOrderFloatView
                matchOrderFloatView?.let {
                    WindowManagerProxy.getInstance().addView(it)
                }
            }
        }
    }

    /**
     * A taken or cancel notify for a different orderId leaves the current window in place. For
     * example, a cancel for order B while order A is shown does nothing.
     */
    private fun removeMatchOrderFloatView(matchOrderInfo: MatchOrderInfo) {
        AppLogger.logInfoText("tag_call_match", "removeMatchOrderFloatView, matchOrderInfo:$matchOrderInfo")
        runOnMainThread {
            matchOrderFloatView?.let {
                // 只有当前悬浮窗展示的订单才需要移除
                if (it.callMatchOrderFloatData.matchOrderInfo.orderId == matchOrderInfo.orderId) {
                    WindowManagerProxy.getInstance().removeView(it)
                    matchOrderFloatView = null
                }
            }
        }
    }

    /**
     * Listeners are called on whatever thread the caller used; there is no switch to the main
     * thread.
     */
    private fun handlePublicUserInfo(userInfo: UserInfo) {
        AppLogger.logInfoText("tag_call_match", "handlePublicUserInfo, userInfo:$userInfo")
        listeners.forEach {
            it.onPublicUserInfo(userInfo)
        }
    }

    /**
     * 展示一个通知提醒消息
     * */
    private fun showMatchOrderNotification(matchOrderNotify: MatchOrderNotify) {
        // Each notification starts its own main-dispatcher coroutine. If the launcher's profile
        // lookup fails, no notification is shown.
        CoroutineScope(Dispatcher.main).launch {
            val orderInfo = matchOrderNotify.orderInfo
            val userInfoResult = ProfileModule.getUserInfoByUid(orderInfo.launcherUid)
            if (userInfoResult is Rlt.Success) {
                val userInfo = userInfoResult.value
                // Only an exact match with the FEMALE gender value picks the woman label; any
                // other value, including unknown ones, uses the man label.
                val gender = if (userInfo.gender == Gender.FEMALE.gender) {
                    ResourceUtils.getString(R.string.call_match_order_tip, ResourceUtils.getString(com.lanlatix.weparty.R.string.common_woman))
                } else {
                    ResourceUtils.getString(R.string.call_match_order_tip, ResourceUtils.getString(com.lanlatix.weparty.R.string.common_man))
                }
                val notificationChannelId = "notification.call"
                // The channel is ensured before posting, so the notification has a channel to go
                // to on the first use.
                NotificationUtil.ensureChannel(notificationChannelId)
                val pushNotification = PushNotification(
                    PushLabelNotify(
                        id = System.currentTimeMillis(),
                        pushType = PushMessageType.CALL.type,
                        title = ResourceUtils.getString(R.string.call_match_voice),
                        content = gender,
                        imageUrl = null,
                        link = "exampleapp://app.example/call/match/take_order?order_id=" + orderInfo.orderId +
                            "&user_type=" + matchOrderNotify.takeOrderUserType
                    ),
                    notificationChannelId
                )
                NotificationUtil.showNotification(pushNotification)
            }
        }
    }

    private fun handleRewardGiveNotify(rewardGiveNotify: CallMatchRewardGiveNotify) {
        AppLogger.logInfoText("tag_call_match", "handleRewardGiveNotify, notify:$rewardGiveNotify")
        // Rewards meant for another uid are ignored even though they passed the room filter.
        if (rewardGiveNotify.rewardUid != ProfileModule.getCurrentUid()) return
        // The currency type is narrowed to a Byte before lookup, so a value of 300 becomes 44. An
        // unknown currency gives null, and the reward is dropped without notifying anyone.
        Currency.fromValue(rewardGiveNotify.currencyType.toByte())?.let { currency ->
            listeners.forEach {
                it.onRewardGive(currency, rewardGiveNotify.currencyValue)
            }
        }
    }

    /**
     * Sends the cached count as it is, so callers must update remainMatchTimes before calling
     * this.
     */
    private fun notifyRemainMatchTimesChanged() {
        listeners.forEach {
            it.onRemainMatchTimesChanged(remainMatchTimes)
        }
    }

    companion object
}
