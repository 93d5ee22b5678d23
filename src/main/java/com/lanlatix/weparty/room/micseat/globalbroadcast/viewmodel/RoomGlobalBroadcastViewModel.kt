/*
 * Builds the list of global broadcast toggles shown for a room and writes a toggled value back.
 * loadData keeps the enum types that pass checkAvailable, turns each into a PartyActivityItem with
 * translated text and its current state, and publishes the list from a coroutine. The switches
 * object is the state shared by every step: isEnabled reads it, and setEnabled changes it, asks
 * the manager to save, and then reports a stat. checkAvailable relies on toDecorType, so only
 * types mapped to a decor type depend on what RoomModule holds.
 */
package com.lanlatix.weparty.room.micseat.globalbroadcast.viewmodel

import androidx.lifecycle.LiveData
import activitymodel.PartyActivityItem
import broadcastswitch.BroadcastSwitches
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.micseat.globalbroadcast.data.RoomGlobalBroadcastEnum
import com.lanlatix.weparty.room.micseat.globalbroadcast.manager.roomGlobalBroadcastManager
import com.lanlatix.weparty.room.stat.RoomStat
import kotlinx.coroutines.launch

class RoomGlobalBroadcastViewModel : BaseViewModel() {
    /**
     * Read from the manager once, when the view model is built. Every later read and write in this
     * class goes through this same reference.
     */
    val switches: BroadcastSwitches = roomGlobalBroadcastManager.getSwitches()
    fun loadData(): LiveData<List<PartyActivityItem>> {
        val ret = ObservableLiveData<List<PartyActivityItem>>()
        // The list is built inside viewModelScope, so the returned LiveData holds no value until
        // updateLiveData runs. Callers must observe it rather than read its value at once.
        viewModelScope.launch {
            // entries keeps declaration order, so items appear in the enum's order minus any types
            // that are not available.
            val partyActivityModules: List<PartyActivityItem> = RoomGlobalBroadcastEnum.entries.filter { it.checkAvailable() }
                .map {
                    PartyActivityItem(
                        id = it.id,
                        topic = ResourceUtils.translate(it.text),
                        checked = it.id.isEnabled
                    )
                }.toMutableList()
            updateLiveData(ret, partyActivityModules)
        }
        return ret
    }
    // Ids that match no broadcast type count as enabled.
    val Int.isEnabled: Boolean
        get() {
            val moduleType = RoomGlobalBroadcastEnum.findById(this) ?: return true
            // This when is an expression with no else, so it compiles only while it covers every
            // enum constant. A new constant needs its own branch here and in setEnabled.
            return when (moduleType) {
                RoomGlobalBroadcastEnum.SEND_GIFT -> switches.sendGift
                RoomGlobalBroadcastEnum.LUCKY_FRUIT -> switches.luckyFruit
                RoomGlobalBroadcastEnum.SLOT -> switches.slot
                RoomGlobalBroadcastEnum.LEVEL1_ROCKET -> switches.level1Rocket
                RoomGlobalBroadcastEnum.LEVEL2_ROCKET -> switches.level2Rocket
                RoomGlobalBroadcastEnum.VEHICLE_EFFECT -> switches.vehicleEffect
                RoomGlobalBroadcastEnum.TEEN_PATTI -> switches.teenPatti
                RoomGlobalBroadcastEnum.GREEDY_PRO -> switches.greedyPro
                RoomGlobalBroadcastEnum.LUCKY_PRO -> switches.luckyPro
                RoomGlobalBroadcastEnum.SLOT_PRO -> switches.slotPro
                RoomGlobalBroadcastEnum.GREEDY_BOX -> switches.greedyBox
                RoomGlobalBroadcastEnum.DRAGON_TIGER -> switches.dragonTiger
                RoomGlobalBroadcastEnum.RUSSIA_ROULETTE -> switches.russiaRoulette
                RoomGlobalBroadcastEnum.TEXAS_COWBOY -> switches.texasCowboy
                RoomGlobalBroadcastEnum.LUCKY_77 -> switches.lucky77
            }
        }

    fun setEnabled(id: Int, enabled: Boolean) {
        // An id that matches no type returns here, before anything is saved or reported.
        val moduleType = RoomGlobalBroadcastEnum.findById(id) ?: return
        when (moduleType) {
            RoomGlobalBroadcastEnum.SEND_GIFT -> switches.sendGift = enabled
            RoomGlobalBroadcastEnum.LUCKY_FRUIT -> switches.luckyFruit = enabled
            RoomGlobalBroadcastEnum.SLOT -> switches.slot = enabled
            RoomGlobalBroadcastEnum.LEVEL1_ROCKET -> switches.level1Rocket = enabled
            RoomGlobalBroadcastEnum.LEVEL2_ROCKET -> switches.level2Rocket = enabled
            RoomGlobalBroadcastEnum.VEHICLE_EFFECT -> switches.vehicleEffect = enabled
            RoomGlobalBroadcastEnum.TEEN_PATTI -> switches.teenPatti = enabled
            RoomGlobalBroadcastEnum.GREEDY_PRO -> switches.greedyPro = enabled
            RoomGlobalBroadcastEnum.LUCKY_PRO -> switches.luckyPro = enabled
            RoomGlobalBroadcastEnum.SLOT_PRO -> switches.slotPro = enabled
            RoomGlobalBroadcastEnum.GREEDY_BOX -> switches.greedyBox = enabled
            RoomGlobalBroadcastEnum.DRAGON_TIGER -> switches.dragonTiger = enabled
            RoomGlobalBroadcastEnum.RUSSIA_ROULETTE -> switches.russiaRoulette = enabled
            RoomGlobalBroadcastEnum.TEXAS_COWBOY -> switches.texasCowboy = enabled
            RoomGlobalBroadcastEnum.LUCKY_77 -> switches.lucky77 = enabled
        }
        // Saving comes after the field is set, so the stored data already holds the new value.
        roomGlobalBroadcastManager.saveRoomGlobalBroadcastData()
        // The stat uses the enum constant's name, for example "SLOT" with true.
        RoomStat.report(moduleType.name, enabled)
    }
    /**
     * SEND_GIFT, LEVEL1_ROCKET, LEVEL2_ROCKET and VEHICLE_EFFECT fall to else and get null. The
     * mapping is not name for name: SLOT gives LUCKY_JACKPOT_GAME, SLOT_PRO gives JACKPOT_SLOT,
     * and LUCKY_77 gives GREEDY_PERSONAL.
     */
    fun RoomGlobalBroadcastEnum.toDecorType() : DecorType?{
        return when (this) {
            RoomGlobalBroadcastEnum.LUCKY_FRUIT -> DecorType.LUCKY_FRUIT_GAME
            RoomGlobalBroadcastEnum.SLOT -> DecorType.LUCKY_JACKPOT_GAME
            RoomGlobalBroadcastEnum.TEEN_PATTI -> DecorType.TEEN_PATTI
            RoomGlobalBroadcastEnum.GREEDY_PRO -> DecorType.GREEDY_PRO
            RoomGlobalBroadcastEnum.LUCKY_PRO -> DecorType.LUCKY_PRO
            RoomGlobalBroadcastEnum.SLOT_PRO -> DecorType.JACKPOT_SLOT
            RoomGlobalBroadcastEnum.GREEDY_BOX -> DecorType.GREEDY_BOX
            RoomGlobalBroadcastEnum.DRAGON_TIGER -> DecorType.DRAGON_TIGER
            RoomGlobalBroadcastEnum.RUSSIA_ROULETTE -> DecorType.RUSSIA_ROULETTE
            RoomGlobalBroadcastEnum.TEXAS_COWBOY -> DecorType.TEXAS_COWBOY
            RoomGlobalBroadcastEnum.LUCKY_77 -> DecorType.GREEDY_PERSONAL
            else -> null
        }
    }

    // Types without a decor type are always available.
    fun RoomGlobalBroadcastEnum.checkAvailable(): Boolean {
        val decorType = this.toDecorType() ?: return true
        // For example, TEEN_PATTI is listed only if RoomModule.hasDecorType(DecorType.TEEN_PATTI)
        // returns true.
        return RoomModule.hasDecorType(decorType)
    }
}
