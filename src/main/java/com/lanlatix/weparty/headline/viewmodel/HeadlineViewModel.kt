/*
 * Filters headline broadcasts from headlineService and republishes the accepted ones on
 * notifyLiveData for the UI. The view model registers itself as a listener when it is built and
 * unregisters in onCleared, so it receives broadcasts only while it is alive. Game reward
 * broadcasts in a fixed set are checked in a coroutine: the current user's level must meet a
 * per-uri minimum, and then the room must have the decor type matching that game. All other
 * broadcasts are posted straight away. It also serves a random-play headline config list fetched
 * asynchronously.
 */
package com.lanlatix.weparty.headline.viewmodel

import viewmodel.LazyFactory
import app.room.notify.GlobalRoomBroadcastNotify
import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.headline.manager.headlineManager as headlineService
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import kotlinx.coroutines.launch
import platform.ApiResult
import decor.DecorApi

class HeadlineViewModel : BaseViewModel(), LazyFactory, DecorApi {
    /**
     * Receives every headline that passes the checks in onHeadlineNotify.
     */
    override val notifyLiveData: ObservableData<GlobalRoomBroadcastNotify> = EventLiveData()

    init {
        headlineService.addListener(this)
    }

    /**
     * Minimum user level per broadcast uri. A uri that is absent here falls back to 0 at the
     * lookup, so it has no level gate. For example, Slot needs level 3, so a level-2 user never
     * sees it.
     */
    private val levelRequirements: HashMap<String, Int> = hashMapOf(
        RoomNotifyType.LuckyFruit.uri to 3,
        RoomNotifyType.Slot.uri to 3,
        RoomNotifyType.SlotPro.uri to 5,
        RoomNotifyType.GREEDY_BOX_NOTIFY.uri to 5,
        RoomNotifyType.DRAGON_TIGER_FIGHT_REWARD_NOTIFY.uri to 5,
        RoomNotifyType.TEEN_PATTI_REWARD_NOTIFY.uri to 5,
        RoomNotifyType.GREEDY_PRO_NOTIFY.uri to 3,
        RoomNotifyType.NEW_SLOT_REWARD_NOTIFY.uri to 3,
        RoomNotifyType.TEEN_PATTI_REWARD_NOTIFY.uri to 5,
        RoomNotifyType.NEW_GREEDY_PRO_REWARD_NOTIFY.uri to 3,
    )

    override fun onCleared() {
        super.onCleared()
        // Unregisters so the service stops calling back into a cleared view model.
        headlineService.removeListener(this)
    }

    // 处理跑马灯的通知
    override fun onHeadlineNotify(notify: GlobalRoomBroadcastNotify) {
        // Headlines show only in a room: out of one, they are dropped before any filtering.
        if(!RoomModule.isInRoom()){
            return
        }
        if(notify.broadcastUri==RoomNotifyType.NEW_SLOT_REWARD_NOTIFY.uri){ //新版Slot
            if(!RoomModule.isInRoom()){
                return
            }
        }
        // Only broadcasts in this set go through the level and decor checks. Any other uri skips
        // them and is posted in the else branch.
        if (notify.broadcastUri == RoomNotifyType.LuckyFruit.uri
            || notify.broadcastUri == RoomNotifyType.Slot.uri
            || notify.broadcastUri == RoomNotifyType.SlotPro.uri
            || notify.broadcastUri == RoomNotifyType.GREEDY_BOX_NOTIFY.uri
            || notify.broadcastUri == RoomNotifyType.DRAGON_TIGER_FIGHT_REWARD_NOTIFY.uri
            || notify.broadcastUri == RoomNotifyType.TEEN_PATTI_REWARD_NOTIFY.uri
            || notify.broadcastUri == RoomNotifyType.GREEDY_PRO_NOTIFY.uri
            || notify.broadcastUri == RoomNotifyType.NEW_SLOT_REWARD_NOTIFY.uri
            || notify.broadcastUri == RoomNotifyType.NEW_GREEDY_PRO_REWARD_NOTIFY.uri
            || notify.broadcastUri == RoomNotifyType.RUSSIA_ROULETTE_REWARD_NOTIFY.uri
            || notify.broadcastUri == RoomNotifyType.TEXAS_COWBOY_REWARD_NOTIFY.uri
            || notify.broadcastUri == RoomNotifyType.GREEDY_PERSONAL_REWARD_NOTIFY.uri
        ) {
            // The profile lookup runs in viewModelScope, so a pending check is cancelled when the
            // view model is cleared.
            viewModelScope.launch {
                // 对应类型一些特殊等级要求的过滤
                val userInfo = (ProfileModule.getUserInfoByUid(ProfileModule.getCurrentUid(), true) as? ApiResult.Success<UserInfo>)?.data ?: return@launch
                val userLevel = userInfo.level
                val limitLevel = levelRequirements[notify.broadcastUri] ?: 0
                // For example, SlotPro has a limit of 5: a level-4 user fails 4 < 5 and the
                // headline is dropped, while a level-5 user passes.
                if (userLevel < limitLevel) {
                    return@launch
                }
                // 对应房间装扮的判断
                val decorType = notify.broadcastUri.findDecorType()
                if (decorType == null) {
                    updateLiveData(notifyLiveData, notify, false)
                } else if (RoomModule.hasDecorType(decorType)) {
                    updateLiveData(notifyLiveData, notify, false)
                }
            }
        } else {
            // 非分级过来的rfid全部显示
            updateLiveData(notifyLiveData, notify, false)
        }
    }

    /**
     * Returns a new LiveData right away and sends the list later, once the fetch finishes. Callers
     * must observe it rather than read its value at once. Each call starts its own fetch.
     */
    override fun getHeadlineQueueRandomConfig(): LiveData<List<String>> {
        return ObservableLiveData<List<String>>().let { result ->
            viewModelScope.launch {
                val configStr = globalConfigManager.fetchConfigList(GlobalConfigType.GLOBAL_HEADLINE_RANDOM_PLAY)
                result.send(configStr)
            }
            result
        }
    }

    //房间跑马灯有分级,自己分级对应的装扮
    private fun String.findDecorType(): DecorType? {
        // Maps each gated game uri to its room decor type and returns null for anything else.
        return when (this) {
            RoomNotifyType.LuckyFruit.uri -> DecorType.LUCKY_FRUIT_GAME
            RoomNotifyType.Slot.uri -> DecorType.LUCKY_JACKPOT_GAME
            RoomNotifyType.TEEN_PATTI_REWARD_NOTIFY.uri -> DecorType.TEEN_PATTI
            RoomNotifyType.SlotPro.uri -> DecorType.JACKPOT_SLOT
            RoomNotifyType.NEW_GREEDY_PRO_REWARD_NOTIFY.uri -> DecorType.LUCKY_PRO
            RoomNotifyType.RUSSIA_ROULETTE_REWARD_NOTIFY.uri -> DecorType.RUSSIA_ROULETTE
            RoomNotifyType.TEXAS_COWBOY_REWARD_NOTIFY.uri -> DecorType.TEXAS_COWBOY
            RoomNotifyType.GREEDY_BOX_NOTIFY.uri -> DecorType.GREEDY_BOX
            RoomNotifyType.NEW_SLOT_REWARD_NOTIFY.uri -> DecorType.PYRAMID_SLOTS
            RoomNotifyType.GREEDY_PRO_NOTIFY.uri -> DecorType.GREEDY_PRO
            RoomNotifyType.DRAGON_TIGER_FIGHT_REWARD_NOTIFY.uri -> DecorType.DRAGON_TIGER
            RoomNotifyType.GREEDY_PERSONAL_REWARD_NOTIFY.uri-> DecorType.GREEDY_PERSONAL
            else -> null
        }
    }

}
