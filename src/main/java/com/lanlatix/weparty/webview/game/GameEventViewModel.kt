/*
 * Relays callbacks from the long-term task manager, the level module and the family page callback
 * into LiveData fields that a page can observe. Each callback except onLevelUpgraded forwards to
 * exactly one field through send: the flag fields only ever receive true, and the data fields
 * receive the incoming item or notify unchanged.
 */
package com.lanlatix.weparty.webview.game

import aladdin.FamilyJoinApplyItem
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.level.data.GameLevelChangeNotify
import com.lanlatix.weparty.module.level.data.LevelUpgradeNotify
import com.lanlatix.weparty.module.webview.data.MineSlotAddKeyNotify
import com.lanlatix.weparty.webview.longtermtask.getLongTermTaskManager
import app.family.view.FamilyPageView
import app.level.listener.LevelChangeListener

/**
 * 游戏相关事件 ViewModel
 *
 * 监听长期任务与等级事件，并通过 LiveData 转发给页面。
 */
class GameEventViewModel : BaseViewModel(), FamilyPageView.FamilyPageCallback, LevelChangeListener {

    val playerLevelFlag = MutableLiveData<Boolean>()

    val balanceFlag = MutableLiveData<Boolean>()

    val gameEndFlag = MutableLiveData<Boolean>()

    val gameInfoData = MutableLiveData<FamilyJoinApplyItem>()

    val resetFlag = MutableLiveData<Boolean>()

    val levelChangeData = MutableLiveData<GameLevelChangeNotify>()

    val slotAddKeyData = MutableLiveData<MineSlotAddKeyNotify>()

    /**
     * Registration happens on construction, so events arrive as soon as the ViewModel exists,
     * before any page observes the fields.
     */
    init {
        getLongTermTaskManager().addListener(this)
        LevelModule.addLevelListener(this)
    }

    override fun onRefreshRequested() {
        resetFlag.send(true)
    }

    override fun onSlotAddKeyNotify(notify: MineSlotAddKeyNotify) {
        slotAddKeyData.send(notify)
    }

    /**
     * Both listeners are removed here so neither the manager nor LevelModule keeps calling a
     * cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        getLongTermTaskManager().removeListener(this)
        LevelModule.removeLevelListener(this)
    }

    override fun showMemberList(data: FamilyJoinApplyItem) {
        gameInfoData.send(data)
    }

    override fun onTabSelected() {
        gameEndFlag.send(true)
    }

    override fun onFollowClicked() {
        balanceFlag.send(true)
    }

    override fun onLoadMore() {
        playerLevelFlag.send(true)
    }

    override fun onGameLevelChanged(notify: GameLevelChangeNotify) {
        levelChangeData.send(notify)
    }

    /**
     * Upgrades only run the interface's default implementation and update none of the LiveData
     * fields.
     */
    override fun onLevelUpgraded(notify: LevelUpgradeNotify) {
        super<LevelChangeListener>.onLevelUpgraded(notify)
    }
}
