/*
 * Builds the list of game entries shown in a room's play center and hands it to listeners.
 * getMelsaLorData first dispatches a list built from the cached decor config. When forced, older
 * than CACHE_TIME or for another room, it then queries the game display config, stores it with the
 * room id and fetch time, and dispatches a rebuilt list. copyMelsaLorDataList puts the casual
 * games first on every path and adds lucky game entries only for decor types whose config is
 * marked shown. clear and onReset drop the cached state, so the next call refetches.
 */
package com.lanlatix.weparty.room.game.manager

import app.game.data.CommonActivityRewardInfoReq
import app.game.data.GameShowConfig as DecorApi
import app.room.playcenter.GamePanelLuckyGameTitle
import app.room.playcenter.GamePanelMelsaLorTitle
import app.room.playcenter.LuckyGameCenterEntrance
import app.room.playcenter.MelsaLorCenterEntrance
import app.url.UrlConfig
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.module.account.AccountChangeListener
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.game.data.ActivityType
import com.lanlatix.weparty.module.level.data.LuckyGameLevel
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.R
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MelsaLorCenterManager : BaseFrame<MelsaLorListener>(), MelsaLorCenter, AccountChangeListener {

    /**
     * Millis of the last completed config query; at 0 the elapsed time always reaches CACHE_TIME,
     * so the next getMelsaLorData refetches.
     */
    private var lastFetchTime: Long = 0L
    /**
     * Room that decorMap was fetched for; null until the first fetch completes and after clear.
     */
    private var roomId: Long? = null
    /**
     * Display config keyed by DecorType.value, replaced whole on each fetch rather than merged.
     */
    private var decorMap: Map<Int, DecorApi> = emptyMap()
    /**
     * Runs function only when the type has an entry and its show flag is true; a type absent from
     * decorMap is treated as hidden.
     */
    private fun checkShow(type: DecorType, function: (DecorApi) -> Unit) {
        val decorApi = decorMap[type.value]
        if (decorApi != null && decorApi.show) {
            function(decorApi)
        }
    }

    companion object {
        /**
         * 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes between non-forced refetches for the same
         * room.
         */
        const val CACHE_TIME = 30 * 60 * 1000L
    }

    /**
     * Only delegates to the base class; the cached room config is left as is here.
     */
    override fun onAccountChanged(reason: String) {
        super.onAccountChanged(reason)
    }

    private fun notifyGameRoomDataList(dataList: List<RoomDiffItem>) {
        dispatch {
            it.onMembersUpdated(dataList)
        }
    }

    /**
     * A cached config for another room never counts: with roomId 7 cached, a query for room 8
     * returns false even if that type is shown.
     */
    override fun isDecorUnlocked(roomId: Long, type: DecorType): Boolean {
        if (this.roomId != roomId) { // not same room
            return false
        }
        val decorApi = decorMap[type.value]
        return decorApi?.show == true
    }

    /**
     * Resetting lastFetchTime to 0 makes the next getMelsaLorData fetch from the network.
     */
    override fun clear() {

        this.roomId = null
        this.lastFetchTime = 0L
        this.decorMap = emptyMap()
    }

    /**
     * Result order is the casual title, six casual entries, then the lucky title and the lucky
     * entries in the order checked below.
     */
    private suspend fun copyMelsaLorDataList(): List<RoomDiffItem> = withContext(coroutineContext) {
        val result = mutableListOf<RoomDiffItem>()

        result += GamePanelMelsaLorTitle(title = ResourceUtils.getString(R.string.room_play_casual_game))
        result += MelsaLorCenterEntrance(RoomPlayCenterType.LUDO, Game.LUDO)
        result += MelsaLorCenterEntrance(RoomPlayCenterType.LUDO_TEAM, Game.LUDO)
        result += MelsaLorCenterEntrance(RoomPlayCenterType.RALSATRA, Game.RALSATRA)
        result += MelsaLorCenterEntrance(RoomPlayCenterType.UNO, Game.UNO)
        result += MelsaLorCenterEntrance(RoomPlayCenterType.DOMINO, Game.DOMINO)
        result += MelsaLorCenterEntrance(RoomPlayCenterType.OBLANEX, Game.OBLANEX)
        val luckyGameList = mutableListOf<RoomDiffItem>()
        checkShow(DecorType.GREEDY_PERSONAL) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.GREEDY_PERSONAL, url = UrlConfig.greedyPersonalUrl))
        }
        checkShow(DecorType.LUCKY_PRO) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.LUCKY_PRO, url = UrlConfig.fungoGreedyUrl))
        }
        checkShow(DecorType.LUCKY_FRUIT_GAME) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.FRUIT_MACHINE, url = UrlConfig.greedyGameUrl))
        }
        checkShow(DecorType.LUCKY_FRUIT_GAME_NEW) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.FRUIT_MACHINE_NEW, url = UrlConfig.greedyProUrl))
        }
        checkShow(DecorType.LUCKY_JACKPOT_GAME) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.TIGER_MACHINE, url = UrlConfig.slotUrl))
        }
        checkShow(DecorType.TEEN_PATTI) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.TEEN_PATTI, loadingUrl = it.loadingUrl, showGameHeader = it.showGameHeader))
        }
        checkShow(DecorType.JACKPOT_SLOT) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.JACKPOT_SLOT, loadingUrl = it.loadingUrl, showGameHeader = it.showGameHeader))
        }
        checkShow(DecorType.GREEDY_BOX) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.GREEDY_BOX, loadingUrl = it.loadingUrl, showGameHeader = it.showGameHeader))
        }
        checkShow(DecorType.DRAGON_TIGER) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.DRAGON_TIGER, loadingUrl = it.loadingUrl, showGameHeader = it.showGameHeader))
        }
        checkShow(DecorType.RUSSIA_ROULETTE) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.RUSSIA_ROULETTE, loadingUrl = it.loadingUrl, showGameHeader = it.showGameHeader))
        }
        checkShow(DecorType.TEXAS_COWBOY) {
            luckyGameList.add(LuckyGameCenterEntrance(RoomPlayCenterType.TEXAS_COWBOY, loadingUrl = it.loadingUrl, showGameHeader = it.showGameHeader))
        }
        // With no lucky game shown, only the casual section is returned: no lucky title and no
        // network calls.
        if (luckyGameList.isEmpty()) {
            return@withContext result
        }
        // When GAME_TAB_SWITCH is absent or hidden, a plain lucky title is used and the reward and
        // level requests are skipped.
        val switchTab = decorMap[DecorType.GAME_TAB_SWITCH.value]
        if (switchTab == null || !switchTab.show) {
            luckyGameList.add(0, GamePanelLuckyGameTitle(title = ResourceUtils.getString(R.string.room_play_lucky_game)))
            result.addAll(luckyGameList)
            return@withContext result
        }
        // Both requests start before either is awaited, so they run concurrently and the wait is
        // roughly the slower of the two.
        val gameRewardInfoAwait = async {
            GameModule.fetchActivityReward(CommonActivityRewardInfoReq(requestType = ActivityType.TYPE_GAME.type))
        }
        val gameLevelInfoAwait = async {
            GameModule.loadMelsaLorList(listOf(ProfileModule.getCurrentUid()))
        }
        val activityReward = gameRewardInfoAwait.await()
        val mGameList = gameLevelInfoAwait.await()
        // The level map is keyed by the uid as a string; any null along the chain falls back to
        // LEVEL_0.
        val gameLevel = mGameList?.userGameLevelInfoMap?.get(ProfileModule.getCurrentUid().toString())?.gameLevel ?: LuckyGameLevel.LEVEL_0.value
        // Inserted at index 0 so the title precedes the lucky entries; this variant also carries
        // the user's level and the activity reward.
        luckyGameList.add(0, GamePanelLuckyGameTitle(ResourceUtils.getString(R.string.room_play_lucky_game), true, gameLevel, activityReward))
        result.addAll(luckyGameList)
        result
    }

    override fun onReset() {
        clear()
    }

    override fun getMelsaLorData(roomId: Long, forceNet: Boolean) {
        launch {
            // Emits the cached list at once; on the very first call decorMap is empty, so only the
            // casual games appear until the fetch finishes.
            notifyGameRoomDataList(copyMelsaLorDataList())
            // Example: fetched for room 5 ten minutes ago, called again for room 5 without
            // forceNet, so none of the conditions hold and no second list is sent.
            if (forceNet || // force refresh
                (System.currentTimeMillis() - lastFetchTime) >= CACHE_TIME || // timeout
                (this@MelsaLorCenterManager.roomId == null || this@MelsaLorCenterManager.roomId != roomId)) { // not same room
                // Every listed type is requested in one query; the returned map becomes the new
                // decorMap.
                val showGameDef = async {
                    val decorList = listOf(
                        DecorType.FISHING_GAME.value,
                        DecorType.TEEN_PATTI.value,
                        DecorType.PYRAMID_SLOTS.value,
                        DecorType.LUCKY_FRUIT_GAME.value,
                        DecorType.LUCKY_FRUIT_GAME_NEW.value,
                        DecorType.LUCKY_JACKPOT_GAME.value,
                        DecorType.GAME_TAB_SWITCH.value,
                        DecorType.LUCKY_PRO.value,
                        DecorType.GREEDY_BOX.value,
                        DecorType.JACKPOT_SLOT.value,
                        DecorType.DRAGON_TIGER.value,
                        DecorType.RUSSIA_ROULETTE.value,
                        DecorType.TEXAS_COWBOY.value,
                        DecorType.GREEDY_PERSONAL.value,
                    )
                    GameModule.queryGameInfos(decorList)
                }
                // The room id and fetch time are stored only after the query result arrives, so a
                // pending fetch leaves the old cache state in place.
                decorMap = showGameDef.await()
                this@MelsaLorCenterManager.roomId = roomId
                this@MelsaLorCenterManager.lastFetchTime = System.currentTimeMillis()
                // Second dispatch, now built from the fresh config, so listeners receive two lists
                // whenever a refetch happens.
                notifyGameRoomDataList(copyMelsaLorDataList())
            }
        }
    }
}
