/*
 * Receives rocket push events from the network service and passes them on to registered callbacks,
 * and shows upgrade headlines as float views one at a time from a bounded queue. It also wraps the
 * rocket HTTP calls and resource downloads into ApiResult values, turning a missing directory, a
 * failed download or a null payload into a CommonDataNullError failure. The reward and upgrade
 * listeners are subscribed on construction, while the add-coins listener is only subscribed
 * between room entry and leaving. The headline queue and the headlineShowing flag are shared by
 * showNextHeadline, the float view's removal callback and the clearing path.
 */
package com.lanlatix.weparty.game.rocket.manager

import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.collections.BoundedLinkedList
import com.lanlatix.frame.download.manager.downloadRepository
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy
import com.lanlatix.weparty.game.rocket.floatview.RocketHeadlineFloatView
import com.lanlatix.weparty.game.rocket.floatview.RocketHeadlineParams
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData
import com.lanlatix.weparty.storage.file.FilePath
import floatview.BaseViewModel
import kotlinx.coroutines.launch
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy as lazyValue
import room.rocket.LazyFactory as RocketApi
import app.callback2.RocketCallback
import app.rocket.data.AddRoomRocketCoinsNotify
import app.rocket.data.GetRocketKingReq
import app.rocket.data.RocketKingReqData
import app.rocket.data.RocketRankUserInfo
import app.rocket.data.RocketRewardIssueNotify
import app.rocket.data.RocketUpgradeNotify
import app.rocket.data.RocketUserRewardInfo
import app.rocket.data.RocketWeekRankInfo
import app.rocket.model.RocketInfo
import app.rocket.model.RocketRewardRecordRes
import rocketres.RocketResourceNames
import room.protocol.FlowStateInfo
import app.room.listener.RoomListener

/**
 * Acts as the callback hub (BaseFrame), the public rocket API (IRocketManager) and a room-state
 * observer (RoomListener) at the same time.
 */
class RocketManager : BaseFrame<RocketCallback>(), IRocketManager, RoomListener {
    /**
     * Obtained from the app's network service on first use, so no service lookup happens until the
     * first HTTP call.
     */
    private val rocketHttpService: RocketApi by lazy { App.instance.networkService.getService(RocketApi::class.java) }

    private val floatViewFactory by lazyValue { BaseViewModel() }

    /**
     * Upgrade notifications waiting for display, created with a bound of 10; showNextHeadline
     * polls it from the front.
     */
    private var headlineQueue = BoundedLinkedList<RocketUpgradeNotify>(10)
    /**
     * True from the moment a headline is taken from the queue until its view removes itself, until
     * no view could be created for it, or until the queue is cleared.
     */
    private var headlineShowing = false

    /**
     * Subscribed only in onRoomIn and removed in onRoomLeaved, so coin progress is only reported
     * while inside a room; accept rejects null payloads.
     */
    private val addCoinsListener = object : EventListener<AddRoomRocketCoinsNotify> {
        override fun getEventKey(): String = "URI_ROOM_ROCKET_ADD_COINS_NOTIFY"

        override fun accept(data: AddRoomRocketCoinsNotify?): Boolean = data != null

        override fun onEvent(data: AddRoomRocketCoinsNotify) {
            handleAddRoomCoinsNotify(data)
        }
    }

    /**
     * Reports the room id, the added amount and the new total to every callback through
     * onRocketStats, from a launched coroutine.
     */
    private fun handleAddRoomCoinsNotify(notify: AddRoomRocketCoinsNotify) {
        launch {
            notifyProgressChanged(notify.roomId, notify.addValue, notify.currValue)
        }
    }

    private val upgradeListener = object : EventListener<RocketUpgradeNotify> {
        override fun getEventKey(): String = "URI_ROOM_ROCKET_UPGRADE_NOTIFY"

        override fun accept(data: RocketUpgradeNotify?): Boolean = data != null

        override fun onEvent(data: RocketUpgradeNotify) {
            handleRocketUpgradeNotify(data)
        }
    }

    /**
     * The effect file is downloaded before the notify is queued, so the headline view already has
     * the path in extraInfo. The receive time is stamped into extraTime first. For example, a
     * LEVE5 notify for room 42 updates limited-time gifts only when RoomModule.getRoomId() returns
     * "42"; with "43" or a non-numeric id the update is skipped.
     */
    private fun handleRocketUpgradeNotify(notify: RocketUpgradeNotify) {
        launch {
            notify.run {
                extraTime = System.currentTimeMillis()
                val dir = FilePath.getRocketDir()
                val effectLevel = RocketLevel.fromLevel(level)
                // With no rocket directory, or with any non-Success download result, extraInfo
                // ends up null and the notify is still processed.
                val effectFile = if (dir == null) {
                    null
                } else {
                    val result = downloadRepository().downloadResource(
                        dir,
                        RocketResourceNames.upgradeEffectName(effectLevel),
                        TaskPriority.HIGH
                    )
                    if (result is ApiResult.Success) result.value else null
                }
                extraInfo = effectFile
                // Callbacks get onRocketSelected even when canShowRocketNotify rejects the
                // headline.
                if (IRocketManager.canShowRocketNotify(this)) {
                    headlineQueue.add(this)
                    showNextHeadline()
                }
                notifyRocketUpgrade(this)
                // The two highest levels unlock limited-time gifts in the current room
                when (effectLevel) {
                    RocketLevel.LEVE4, RocketLevel.LEVE5 -> {
                        // The room id is held as a string, so a non-numeric value becomes null and
                        // never matches.
                        val currentUid = RoomModule.getRoomId()?.toLongOrNull()
                        if (currentUid != null && currentUid == roomId) {
                            // A null gift list is passed on as an empty list.
                            sendLimitTimeGifts(roomId, activityGiftInfos.orEmpty())
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun sendLimitTimeGifts(roomId: Long, gifts: List<RoomLimitTimeGiftData>) {
        GiftModule.updateLimitTimeGifts(roomId, gifts)
    }

    /**
     * Builds and adds the view on the main dispatcher. When the view removes itself, its callback
     * clears the flag and pulls the next queued headline, which chains the queue. If the factory
     * returns null or something that is not a RocketHeadlineFloatView, the as? cast yields null,
     * so the flag is cleared and the next entry is tried at once.
     */
    private fun showRocketHeadline(notify: RocketUpgradeNotify) {
        launch(Dispatcher.main()) {
            val floatView = floatViewFactory.createFloatView(RocketHeadlineParams(2, notify))?.apply {
                setOnSelfRemovedCallback {
                    AppLogger.logInfoText("tag_rocket", "RocketHeadlineFloatView, onSelfRemovedCallback")
                    headlineShowing = false
                    showNextHeadline()
                }
            } as? RocketHeadlineFloatView
            if (floatView != null) {
                AppLogger.logInfoText("tag_rocket", "add RocketHeadlineFloatView")
                WindowManagerProxy.addView(floatView)
            } else {
                headlineShowing = false
                showNextHeadline()
            }
        }
    }

    /**
     * Reads only the cached path and never downloads. It returns null when the directory is
     * missing or the repository has nothing cached under that name.
     */
    override fun getLevelName(level: RocketLevel): String? {
        val dir = FilePath.getRocketDir() ?: return null
        return downloadRepository().getCachedPath(dir, RocketResourceNames.levelFileName(level))
    }

    /**
     * Downloads the launch effect for the level. A missing directory and any unsuccessful download
     * both map to CommonDataNullError, so the download's own error is not passed on.
     */
    override suspend fun getLevelUrl(level: RocketLevel): ApiResult<String> {
        val dir = FilePath.getRocketDir()
        return if (dir == null) {
            ApiResult.Failure(CommonDataNullError())
        } else {
            val result = downloadRepository().downloadResource(
                dir,
                RocketResourceNames.launchEffectName(level),
                TaskPriority.HIGH
            )
            val path = if (result is ApiResult.Success) result.value else null
            if (path == null) ApiResult.Failure(CommonDataNullError()) else ApiResult.Success(path)
        }
    }

    /**
     * Downloads the same resource name that getLevelName only looks up in the cache.
     */
    override suspend fun getLevelTip(level: RocketLevel): ApiResult<String> {
        val dir = FilePath.getRocketDir()
        return if (dir == null) {
            ApiResult.Failure(CommonDataNullError())
        } else {
            val result = downloadRepository().downloadResource(
                dir,
                RocketResourceNames.levelFileName(level),
                TaskPriority.HIGH
            )
            val path = if (result is ApiResult.Success) result.value else null
            if (path == null) ApiResult.Failure(CommonDataNullError()) else ApiResult.Success(path)
        }
    }

    override suspend fun getRulesUrl(): ApiResult<String> {
        val dir = FilePath.getRocketDir() ?: return ApiResult.Failure(CommonDataNullError())
        val result = downloadRepository()
            .downloadResource(dir, RocketResourceNames.rulesName(), TaskPriority.HIGH)
        val path = if (result is ApiResult.Success) result.value else null
        return if (path == null) ApiResult.Failure(CommonDataNullError()) else ApiResult.Success(path)
    }

    /**
     * The board date is today's date formatted by TimeUtils. A successful response with null data
     * becomes a failure.
     */
    override suspend fun getRocketInfo(): ApiResult<RocketWeekRankInfo> {
        val ss = rocketHttpService.fetchWeekRankInfo(
            GetRocketKingReq(
                boardDate = TimeUtils.toDateString(System.currentTimeMillis()),
                boardInfo = RocketKingReqData()
            )
        )
        return when (ss) {
            is ApiResult.Success -> {
                val data = ss.value.data
                if (data == null) ApiResult.Failure(CommonDataNullError()) else ApiResult.Success(data)
            }
            is ApiResult.Failure -> ss
        }
    }

    /**
     * Uses the value from RoomModule.observeOwnerId as the uid for the request. A failure there is
     * returned unchanged, so the cast on the Success branch below cannot fail.
     */
    override suspend fun getLevelDetail(level: RocketLevel): ApiResult<RocketUserRewardInfo> {
        val roomIdResult = RoomModule.observeOwnerId()
        if (roomIdResult is ApiResult.Failure) {
            return roomIdResult
        }
        val uid = (roomIdResult as ApiResult.Success<Long>).value
        val ss = rocketHttpService.fetchRewardInfoByLevel(uid, level = level.level)
        return when (ss) {
            is ApiResult.Success -> {
                val data = ss.value.data
                if (data == null) ApiResult.Failure(CommonDataNullError()) else ApiResult.Success(data)
            }
            is ApiResult.Failure -> ss
        }
    }

    /**
     * Unlike the other getters, a null list in a successful response becomes an empty list instead
     * of a failure.
     */
    override suspend fun getLevelRewards(level: RocketLevel): ApiResult<List<RocketRankUserInfo>> {
        val roomIdResult = RoomModule.observeOwnerId()
        if (roomIdResult is ApiResult.Failure) {
            return roomIdResult
        }
        val uid = (roomIdResult as ApiResult.Success<Long>).value
        val ss = rocketHttpService.fetchTopUsers(uid, level = level.level)
        return when (ss) {
            is ApiResult.Success -> ApiResult.Success(ss.value.data.orEmpty())
            is ApiResult.Failure -> ss
        }
    }

    override suspend fun getRewardRecords(page: Int, pageSize: Int): ApiResult<RocketRewardRecordRes> {
        val ss = rocketHttpService.fetchRewardInfo(currentPage = page, size = pageSize)
        return when (ss) {
            is ApiResult.Success -> {
                val data = ss.value.data
                if (data == null) ApiResult.Failure(CommonDataNullError()) else ApiResult.Success(data)
            }
            is ApiResult.Failure -> ss
        }
    }

    /**
     * isShow is sent as 1 or 0 in both flag parameters. On success, callbacks also receive
     * onRocketLevelChanged with the current level before the data is returned; for example,
     * currLevel 3 is broadcast as RocketLevel.fromLevel(3).
     */
    override suspend fun getRocketProgress(roomId: Long, isShow: Boolean): ApiResult<RocketInfo> {
        val ss = rocketHttpService.fetchRocketInfo(roomId, if (isShow) 1 else 0, if (isShow) 1 else 0)
        return when (ss) {
            is ApiResult.Success -> {
                val data = ss.value.data
                if (data == null) {
                    ApiResult.Failure(CommonDataNullError())
                } else {
                    notifyResetLevel(RocketLevel.fromLevel(data.currLevel))
                    ApiResult.Success(data)
                }
            }
            is ApiResult.Failure -> ss
        }
    }

    private val rewardListener = object : EventListener<RocketRewardIssueNotify> {
        override fun getEventKey(): String = "URI_ROOM_ROCKET_REWARD_NOTIFY"

        // Only rewards for the room the user is currently in are handled
        override fun accept(data: RocketRewardIssueNotify?): Boolean {
            if (data != null) {
                // Rewards are accepted only when the pushed roomId equals the current room id
                // parsed as a number; when not in a room, or with a non-numeric id, everything is
                // rejected.
                val currentUid = RoomModule.getRoomId()?.toLongOrNull()
                val otherUid = data.roomId
                return currentUid != null && currentUid == otherUid
            }
            return false
        }

        override fun onEvent(data: RocketRewardIssueNotify) {
            handleRocketReward(data)
        }
    }

    /**
     * Subscription happens on construction, so it takes place when the lazy rocketManager is first
     * touched, whatever the room state is at that moment.
     */
    init {
        App.instance.networkService.subscribe(rewardListener)
        App.instance.networkService.subscribe(upgradeListener)
        RoomModule.addRoomListener(this)
    }

    private fun handleRocketReward(notify: RocketRewardIssueNotify) {
        notifyRocketReward(notify)
    }

    override fun init() {
    }

    /**
     * Drops pending headlines; a view already on screen is not removed here.
     */
    override fun release() {
        clearAndStopRocketHeadlineQueue()
    }

    private fun notifyProgressChanged(roomId: Long, addValue: Long, currValue: Long) {
        notifyListeners { it.onRocketStats(roomId, addValue, currValue) }
    }

    private fun notifyResetLevel(level: RocketLevel) {
        notifyListeners { it.onRocketLevelChanged(level) }
    }

    private fun notifyRocketUpgrade(notify: RocketUpgradeNotify) {
        notifyListeners { it.onRocketSelected(notify) }
    }

    private fun notifyRocketReward(notify: RocketRewardIssueNotify) {
        notifyListeners { it.onRocketInfo(notify) }
    }

    override fun onRoomIn(roomId: Long, flowStateInfo: FlowStateInfo) {
        super.onRoomIn(roomId, flowStateInfo)
        // Entering a room starts coin-progress events and discards headlines still queued from
        // before.
        App.instance.networkService.subscribe(addCoinsListener)
        clearAndStopRocketHeadlineQueue()
    }

    override fun onRoomLeaved(roomId: Long, flowStateInfo: FlowStateInfo) {
        super.onRoomLeaved(roomId, flowStateInfo)
        App.instance.networkService.unSubscribe(addCoinsListener)
    }

    /**
     * The clearing runs in a launched coroutine, so it takes effect after the caller returns. If a
     * view is still showing, its removal callback later calls showNextHeadline on whatever the
     * queue then holds.
     */
    private fun clearAndStopRocketHeadlineQueue() {
        launch {
            headlineQueue.clear()
            headlineShowing = false
        }
    }

    // Headlines are shown one at a time; the next one starts when the current view removes itself
    private fun showNextHeadline() {
        // The flag is set before display is launched, so a second upgrade that arrives before the
        // view exists stays queued. For example, with two notifies back to back, the first is
        // polled and shown, and the second waits until the first view removes itself.
        if (headlineShowing) return
        headlineQueue.poll()?.let {
            headlineShowing = true
            showRocketHeadline(it)
        }
    }
}

/**
 * The single shared instance, exposed only as IRocketManager and built on first access.
 */
val rocketManager: IRocketManager by lazy { RocketManager() }
