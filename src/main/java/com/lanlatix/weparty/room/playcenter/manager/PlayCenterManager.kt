/*
 * Builds the item list for the play-center panel and passes it to PlayCenterPanel through
 * dispatch. updatePanel first emits a list built from the cached game configs. When a reload is
 * due, it fetches the configs, caches them with the room id and load time, and emits again.
 * copyDataList turns those configs, the user's room and profile roles and the room type into
 * titled sections. roomId, lastLoadTime and decorConfigs form the cache that clear resets.
 */
package com.lanlatix.weparty.room.playcenter.manager

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.weparty.module.norvovo.NorvoVoModule
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.music.MusicModule
import com.lanlatix.weparty.module.music.data.MusicEntrance
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserRole
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.globalbroadcast.manager.roomGlobalBroadcastManager
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType
import com.lanlatix.weparty.room.sdk.service.getRoomService
import app.game.data.GameShowConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import panel.PlayCenterPanel
import app.room.playcenter.RoomPlayCenterEntrance
import app.room.playcenter.RoomPlayCenterTitle

private val playCenterManager = lazy {
    PlayCenterManager()
}

fun getPlayCenterManager(): IPlayCenterManager {
    return playCenterManager.value
}

class PlayCenterManager : BaseFrame<PlayCenterPanel>(), IPlayCenterManager {

    companion object

    private var roomId: Long? = null
    /**
     * Millis of the last finished load; at 0 the 30-minute age check always passes.
     */
    private var lastLoadTime: Long = 0

    /**
     * Game show configs keyed by DecorType value; a missing key hides an entry just as show =
     * false does.
     */
    private var decorConfigs = mapOf<Int, GameShowConfig>()

    private fun checkShow(type: DecorType, function: (GameShowConfig) -> Unit) {
        val config = decorConfigs[type.value]
        if (config != null && config.show) {
            function(config)
        }
    }

    private fun notifyPlayCenterDataList(dataList: List<RoomDiffItem>) {
        dispatch {
            it.setPlayCenterData(dataList)
        }
    }

    /**
     * Parameters match the interface's show and force by position, so a call through
     * IPlayCenterManager that names show sets forceNet, and one that names force sets firstLoad.
     */
    override fun updatePanel(roomId: Long, forceNet: Boolean, firstLoad: Boolean) {
        launch {
            // A first load into another room drops the old room's configs before the first emit,
            // so that room's PK and roulette entries aren't shown; with firstLoad false they stay
            // until the reload replaces them.
            if (firstLoad && (this@PlayCenterManager.roomId == null || roomId != this@PlayCenterManager.roomId)) {
                decorConfigs = mapOf()
            }
            notifyPlayCenterDataList(copyDataList())
            // Reload the configs when forced, when the cache is 30 minutes old or when the room changed
            if (forceNet || System.currentTimeMillis() - lastLoadTime >= 30 * 60 * 1000 || this@PlayCenterManager.roomId != roomId) {
                // Both requests run concurrently; the default config is awaited but not kept, and
                // only the game infos replace decorConfigs.
                val showNorvoVoDef = async {
                    NorvoVoModule.loadDefaultConfig()
                }
                val showGameDef = async {
                    GameModule.queryGameInfos(listOf(DecorType.SUPER_WINNER.value, DecorType.ROOM_PK_CONFIG.value))
                }
                showNorvoVoDef.await()
                decorConfigs = showGameDef.await()
                // These are set only after both loads return, so a load that fails leaves the next
                // update due for a reload.
                this@PlayCenterManager.roomId = roomId
                lastLoadTime = System.currentTimeMillis()
                notifyPlayCenterDataList(copyDataList())
            }
        }
    }

    override fun clear() {
        roomId = null
        lastLoadTime = 0
        decorConfigs = emptyMap()
    }

    /**
     * True when no switch level is set; otherwise true only when the self user is known and at
     * least that level, e.g. level 5 needed and user level 3 gives false.
     */
    override fun isPanelShowing(): Boolean {
        val needFansLevel = roomGlobalBroadcastManager.getSwitchLevel()
        if (needFansLevel != null) {
            val userInfo = ProfileModule.getSelfUserInfo() ?: return false
            return userInfo.level >= needFansLevel
        }
        return true
    }

    private suspend fun copyDataList(): List<RoomDiffItem> = withContext(coroutineContext) {
        val diffList = mutableListOf<RoomDiffItem>()

        val shopList = mutableListOf<RoomDiffItem>().apply {
            add(RoomPlayCenterTitle(ResourceUtils.getString(R.string.room_market)))
            add(RoomPlayCenterEntrance(RoomPlayCenterType.STORE))
            add(RoomPlayCenterEntrance(RoomPlayCenterType.LOVE_STORE))
            add(RoomPlayCenterEntrance(RoomPlayCenterType.BACKPACK))
        }

        val gameCenterList = mutableListOf<RoomDiffItem>().apply {
            add(RoomPlayCenterTitle(ResourceUtils.getString(R.string.room_panel_party_tips), true))
            add(RoomPlayCenterEntrance(RoomPlayCenterType.RED_PACKET))
            add(RoomPlayCenterEntrance(RoomPlayCenterType.MIC_PK))
        }
        val isAdmin = getRoomService().memberController.isRoomAdmin(ProfileModule.getCurrentUid())
        val isBlock = getRoomService().memberController.isRoomOwner(ProfileModule.getCurrentUid())
        val roomType = getRoomService().attrController.getRoomType()
        val galdeToConfig = decorConfigs[DecorType.ROOM_PK_CONFIG.value]
        val galdeToConfigShow = galdeToConfig != null && galdeToConfig.show
        // isBlock holds the owner check, so admins and owners both get PK, and only while the
        // ROOM_PK_CONFIG config is present and shown.
        if (isAdmin || isBlock) {
           if (galdeToConfigShow) gameCenterList.add(RoomPlayCenterEntrance(RoomPlayCenterType.PK))
        }
        gameCenterList.add(RoomPlayCenterEntrance(RoomPlayCenterType.LUCK_NUMBER))
        checkShow(DecorType.SUPER_WINNER) {
            gameCenterList.add(RoomPlayCenterEntrance(RoomPlayCenterType.ROULETTE))
        }
        if (roomType == RoomType.CHAT && MusicModule.canEnter(MusicEntrance.CHAT_MORE_FUNCTION)) {
            gameCenterList.add(RoomPlayCenterEntrance(RoomPlayCenterType.MUSIC))
        }
        val helpList = mutableListOf<RoomDiffItem>().apply {
            add(RoomPlayCenterTitle(ResourceUtils.getString(R.string.room_activity_tool), true))
            val userRole = ProfileModule.getSelfUserInfo()?.role
            // Only SUPER_ADMIN and OFFICIAL roles get HELP_LIST; for anyone else, or a null self
            // user, the section holds just its title and is dropped below.
            if (userRole == UserRole.SUPER_ADMIN.role || userRole == UserRole.OFFICIAL.role) {
                add(RoomPlayCenterEntrance(RoomPlayCenterType.HELP_LIST))
            }
        }

        diffList.addAll(shopList)
        // Sections holding only their title are left out
        if (gameCenterList.size > 1) {
            diffList.addAll(gameCenterList)
        }
        if (helpList.size > 1) {
            diffList.addAll(helpList)
        }
        return@withContext diffList
    }
}
