/*
 * Turns three kinds of server broadcast into headline notifications for listeners. Each inner
 * observer subscribes to the network service when the manager is built. The daily recharge and
 * lottery observers wrap their payload in a GlobalRoomBroadcastNotify stamped with the current
 * time and their own URI, so every path reaches dispatchNotify with one type. dispatchNotify
 * starts a coroutine that filters or fills in the notify by URI, and only notifies that get
 * through are handed to listeners via onHeadlineNotify.
 */
package com.lanlatix.weparty.headline.manager

import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.room.data.InviteNotifyType
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import decor.DecorApi
import kotlinx.coroutines.launch
import app.room.notify.DailyRechargeRewardBroadcastNotify
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.LotteryActivityBroadcastNotify
import platform.ApiResult

class HeadlineManager : BaseFrame<DecorApi>(), HeadlineService {

    private val globalRoomBroadcastObserver = GlobalRoomBroadcastObserver()

    private val dailyRechargeRewardObserver = DailyRechargeRewardObserver()

    private val adminLotteryRewardObserver = AdminLotteryRewardObserver()

    /**
     * Subscribing here ties registration to construction, so each new HeadlineManager registers
     * its own set of three observers.
     */
    init {
        App.instance.networkService.subscribe(globalRoomBroadcastObserver)
        App.instance.networkService.subscribe(dailyRechargeRewardObserver)
        App.instance.networkService.subscribe(adminLotteryRewardObserver)
    }

    inner class GlobalRoomBroadcastObserver : EventListener<GlobalRoomBroadcastNotify> {

        override fun getEventKey(): String = "GLOBAL_ROOM_BROADCAST"

        override fun onEvent(data: GlobalRoomBroadcastNotify) {
            dispatchNotify(data)
        }

        /**
         * Only a non-null payload is accepted, which matches the non-null parameter of onEvent.
         */
        override fun accept(data: GlobalRoomBroadcastNotify?): Boolean {
            return data != null
        }
    }

    inner class DailyRechargeRewardObserver : EventListener<DailyRechargeRewardBroadcastNotify> {

        override fun getEventKey(): String = RoomNotifyType.DAILY_RECHARGE_REWARD_NOTIFY.uri

        override fun onEvent(data: DailyRechargeRewardBroadcastNotify) {
            // The recharge payload travels in extraInfo, which the handler later requires to be
            // non-null before notifying listeners.
            val notify = GlobalRoomBroadcastNotify(System.currentTimeMillis(), RoomNotifyType.DAILY_RECHARGE_REWARD_NOTIFY.uri).apply {
                extraInfo = data
            }
            dispatchNotify(notify)
        }

        override fun accept(data: DailyRechargeRewardBroadcastNotify?): Boolean {
            return data != null
        }

    }


    inner class AdminLotteryRewardObserver : EventListener<LotteryActivityBroadcastNotify> {
        override fun getEventKey(): String = RoomNotifyType.ADMIN_LOTTERY_ACTIVITY_REWARD_NOTIFY.uri

        override fun onEvent(data: LotteryActivityBroadcastNotify) {
            // The lottery payload goes into status, and its URI has no branch in the handler, so
            // it reaches listeners unchanged.
            val notify =
                GlobalRoomBroadcastNotify(System.currentTimeMillis(), RoomNotifyType.ADMIN_LOTTERY_ACTIVITY_REWARD_NOTIFY.uri).apply {
                    status = data
                }
            dispatchNotify(notify)
        }

        override fun accept(data: LotteryActivityBroadcastNotify?): Boolean {
            return data != null
        }

    }


    private fun dispatchNotify(notify: GlobalRoomBroadcastNotify) {
        // The handler suspends on the gift lookup, so it runs in a launched coroutine rather than
        // inside onEvent.
        launch {
            handleGlobalRoomBroadcastNotify(notify)
        }
    }

    private suspend fun handleGlobalRoomBroadcastNotify(notify: GlobalRoomBroadcastNotify) {
        // Each branch either returns early, which drops the notify, or falls through to notify
        // listeners; a URI with no branch always passes.
        when (notify.broadcastUri) {
            RoomNotifyType.SendGift.uri -> {
                if (notify.giftSendNotify == null) {
                    return
                }
                val giftId = notify.giftSendNotify?.giftId?.toLong() ?: return
                // The headline is only shown once the gift icon could be looked up
                val result = GiftModule.fetchGiftInfo(giftId)
                if (result !is ApiResult.Success) {
                    return
                }
                // A successful lookup with null data still shows the headline, with an empty icon
                // URL.
                notify.giftSendNotify?.giftIconUrl = result.data?.iconUrl ?: ""
            }
            RoomNotifyType.InviteReward.uri -> {
                // An invite reward whose type findByType does not recognise is dropped.
                if (InviteNotifyType.findByType(notify.inviteRewardNotify?.type) == null) {
                    return
                }
            }

            RoomNotifyType.DAILY_RECHARGE_REWARD_NOTIFY.uri -> {
                if (notify.extraInfo == null) {
                    return
                }
            }
        }
        notifyListeners { headlineService ->
            headlineService.onHeadlineNotify(notify)
        }
    }

}
