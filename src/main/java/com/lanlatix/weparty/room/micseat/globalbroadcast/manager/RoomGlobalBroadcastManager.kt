/*
 * Keeps per-user global broadcast switches and answers whether each broadcast kind should be
 * shown. The switches are stored as one JSON map from user id to BroadcastSwitches through
 * RoomGlobalBroadcastLocalService. initRoomGlobalBroadcastData loads that map into switchesByUid
 * and points switches at the current user's entry, and saveRoomGlobalBroadcastData writes the
 * whole map back. A global config value sets a minimum level: the init block and onConfigGet both
 * pass it to handleCanSwitchBroadcast, which drops the current user's stored switches when the
 * user is below it. Loading, saving and the level check all run inside launch, so switches may
 * still be null when a check runs, and every check then answers true.
 */
package com.lanlatix.weparty.room.micseat.globalbroadcast.manager

import android.util.ArrayMap
import android.util.Log
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.util.toIntSafely
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import com.lanlatix.weparty.room.datasource.local.RoomGlobalBroadcastLocalService
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import broadcastswitch.BroadcastSwitches

/**
 * 房间RoomGlobalBroadcast管理器的默认实现。
 */
class RoomGlobalBroadcastManager : BaseFrame<BaseListener>(), RoomGlobalBroadcastStore,
    GlobalConfigListener {

    /**
     * The current user's entry from switchesByUid. It is null until initRoomGlobalBroadcastData
     * finishes, and again after clear or removeUserSwitches.
     */
    private var switches: BroadcastSwitches? = null

    /**
     * Minimum user level taken from the first config entry by handleCanSwitchBroadcast; null until
     * that has run.
     */
    private var switchLevel: Int? = null

    /**
     * Switches for every stored user, keyed by user id, so that saving keeps other users' entries;
     * null until loaded.
     */
    private var switchesByUid: ArrayMap<Long, BroadcastSwitches>? = null

    /**
     * Registers for later level changes first, then applies any value the config manager already
     * holds.
     */
    init {
        getGlobalConfigManager().addConfigListener(
            GlobalConfigType.GLOBAL_BROADCAST_SWITCH_LEVEL,
            this
        )
        val globalBroadcastSwitchLevel = getGlobalConfigManager().getConfigList(
            GlobalConfigType.GLOBAL_BROADCAST_SWITCH_LEVEL
        )
        if (globalBroadcastSwitchLevel != null) {
            handleCanSwitchBroadcast(globalBroadcastSwitchLevel)
        }
    }

    override fun getSwitches(): BroadcastSwitches {
        // Loading runs inside launch, so a first call may get a fresh default BroadcastSwitches
        // that is not in the map, rather than the stored entry.
        if (switches == null) {
            initRoomGlobalBroadcastData()
        }
        return switches ?: BroadcastSwitches()
    }

    /**
     * Each check falls back to true when no switches are loaded, so broadcasts show by default.
     */
    fun isSendGiftEnabled(): Boolean = switches?.sendGift ?: true
    fun isNewSlotRewardEnabled(): Boolean = switches?.newSlotReward ?: true
    fun isNewGreedyProRewardEnabled(): Boolean = switches?.newGreedyProReward ?: true
    fun isGreedyProEnabled(): Boolean = switches?.greedyPro ?: true
    fun isLuckyFruitEnabled(): Boolean = switches?.luckyFruit ?: true
    fun isDragonTigerEnabled(): Boolean = switches?.dragonTiger ?: true
    fun isSlotProEnabled(): Boolean = switches?.slotPro ?: true
    override fun isLuckyProEnabled(): Boolean = switches?.luckyPro ?: true
    fun isSlotEnabled(): Boolean = switches?.slot ?: true
    fun isTeenPattiRewardEnabled() : Boolean = switches?.teenPatti ?: true
    fun isGreedyPersonalRewardEnabled() : Boolean = switches?.greedyPersonal ?: true
    fun isGreedyBoxEnabled(): Boolean = switches?.greedyBox ?: true
    fun isRussiaRouletteRewardEnabled() : Boolean = switches?.russiaRoulette ?: true
    override fun isVehicleEffectEnabled(): Boolean = switches?.vehicleEffect ?: true
    override fun isLucky77Enabled(): Boolean = switches?.lucky77 ?: true
    fun isTexasCowboyRewardEnabled(): Boolean = switches?.texasCowboy ?: true

    /**
     * Drops both in-memory copies without touching storage; the next getSwitches reloads them from
     * storage.
     */
    override fun clear() {
        switches = null
        switchesByUid = null
    }

    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        if (GlobalConfigType.GLOBAL_BROADCAST_SWITCH_LEVEL != configType) return
        handleCanSwitchBroadcast(config)
    }

    override fun saveRoomGlobalBroadcastData() {
        launch {
            // Serializes the whole map, not only the current user's entry; an empty string is not
            // saved.
            val switchesStr = switchesByUid.toJson()
            if (switchesStr != null && switchesStr.isNotEmpty()) {
                RoomGlobalBroadcastLocalService.instance.save(switchesStr)
            }
        }
    }

    override fun getSwitchLevel(): Int? {
        return switchLevel
    }

    /**
     * Only the uris listed below are looked up; any other uri, including null, returns true. Lucky
     * pro, vehicle effect and lucky 77 are not routed here and have their own methods.
     */
    override fun isNotifyTypeEnabled(uri: String?): Boolean {
        if (uri == RoomNotifyType.SendGift.uri) {
            return isSendGiftEnabled()
        }
        if (uri == RoomNotifyType.LuckyFruit.uri) {
            return isLuckyFruitEnabled()
        }
        if (uri == RoomNotifyType.Slot.uri) {
            return isSlotEnabled()
        }
        if (uri == RoomNotifyType.NEW_SLOT_REWARD_NOTIFY.uri) {
            return isNewSlotRewardEnabled()
        }
        if (uri == RoomNotifyType.TEEN_PATTI_REWARD_NOTIFY.uri) {
            return isTeenPattiRewardEnabled()
        }
        if (uri == RoomNotifyType.GREEDY_PRO_NOTIFY.uri) {
            return isGreedyProEnabled()
        }
        if (uri == RoomNotifyType.NEW_GREEDY_PRO_REWARD_NOTIFY.uri) {
            return isNewGreedyProRewardEnabled()
        }
        if (uri == RoomNotifyType.SlotPro.uri) {
            return isSlotProEnabled()
        }
        if (uri == RoomNotifyType.GREEDY_BOX_NOTIFY.uri) {
            return isGreedyBoxEnabled()
        }
        if (uri == RoomNotifyType.DRAGON_TIGER_FIGHT_REWARD_NOTIFY.uri) {
            return isDragonTigerEnabled()
        }
        if (uri == RoomNotifyType.RUSSIA_ROULETTE_REWARD_NOTIFY.uri) {
            return isRussiaRouletteRewardEnabled()
        }
        if (uri == RoomNotifyType.GREEDY_PERSONAL_REWARD_NOTIFY.uri) {
            return isGreedyPersonalRewardEnabled()
        }
        if (uri == RoomNotifyType.TEXAS_COWBOY_REWARD_NOTIFY.uri) {
            return isTexasCowboyRewardEnabled()
        }
        return true
    }

    override fun initRoomGlobalBroadcastData() {
        launch {
            val uid = ProfileModule.getCurrentUid()
            val switchesStr = RoomGlobalBroadcastLocalService.instance.load()
            // A parse failure and a null parse result both give an empty map, so a missing or
            // unreadable store starts fresh.
            val map = try {
                getGson().fromJson<ArrayMap<Long, BroadcastSwitches>>(
                    switchesStr,
                    object : TypeToken<ArrayMap<Long, BroadcastSwitches>>() {}.type
                ) ?: ArrayMap()
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                ArrayMap()
            }
            switchesByUid = map

            // A user with no entry gets a default one added to the map, which reaches storage on
            // the next save. switches refers to the same object that the map holds.
            var userSwitches = map.get(uid)
            if (userSwitches == null) {
                userSwitches = BroadcastSwitches()
                map.put(uid, userSwitches)
            }
            switches = userSwitches
        }
    }

    fun removeUserSwitches(uid: Long) {
        if (switchesByUid == null) {
            // The stored map is not loaded yet, so it is read, changed and written back here.
            launch {
                val stored = try {
                    getGson().fromJson<ArrayMap<Long, BroadcastSwitches>>(
                        RoomGlobalBroadcastLocalService.instance.load(),
                        object : TypeToken<ArrayMap<Long, BroadcastSwitches>>() {}.type
                    )
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
                // Writes back only when the user actually had an entry to remove.
                if (stored != null && stored.remove(uid) != null) {
                    val switchesStr = stored.toJson()
                    if (switchesStr != null && switchesStr.isNotEmpty()) {
                        RoomGlobalBroadcastLocalService.instance.save(switchesStr)
                    }
                }
            }
            // Cleared at once, before the launched rewrite finishes, so checks return true from
            // here on.
            switches = null
            return
        }
        // Removes the entry from the loaded map and saves it. A later getSwitches then creates a
        // fresh default entry for this user.
        switchesByUid?.remove(uid)
        saveRoomGlobalBroadcastData()
        switches = null
    }

    fun handleCanSwitchBroadcast(config: List<String>) {
        launch {
            // Only the first config entry counts; an empty list gives level 0.
            val level = config.firstOrNull()?.toIntSafely(0) ?: 0
            switchLevel = level
            val userInfo = ProfileModule.getSelfUserInfo() ?: return@launch
            // Example: config ["10"] with a user at level 7 gives 7 < 10, so the user's saved
            // switches are removed and the defaults apply. With no self user info, the level is
            // stored but nothing is removed.
            if (userInfo.level < level) {
                val uid = ProfileModule.getCurrentUid()
                removeUserSwitches(uid)
            }
        }
    }
}
