/*
 * Builds the list of ways a user gains level experience. Each entry has a localized title, an
 * optional subtitle and an icon, and the list is published through introsLiveData when loadIntros
 * runs. The entries are fixed in code, so repeated calls publish equal lists.
 */
package com.lanlatix.weparty.level.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.level.R
import kotlinx.coroutines.launch

class LevelIntroViewModel : BaseViewModel() {

    companion object

    /**
     * Stays null until loadIntros has published the list.
     */
    val introsLiveData = MutableLiveData<List<LevelInfoItem>?>()

    /**
     * Amounts such as 100 and 200 are passed as format arguments to the subtitle string resources.
     * The VIP entry has a null subtitle, and the activities entry uses a plain string with no
     * arguments.
     */
    fun loadIntros() {
        viewModelScope.launch {
            // Entries keep the order in which they are added, which is the order observers
            // receive.
            val levelInfoItems = mutableListOf<LevelInfoItem>()
            // 消费金币
            levelInfoItems.add(
                LevelInfoItem(
                    title = getString(R.string.level_cost_coin),
                    subtitle = getString(R.string.level_exp_coin, 100),
                    icon = R.drawable.icon_level_rule_gold
                )
            )
            // 每日进房
            levelInfoItems.add(
                LevelInfoItem(
                    title = getString(R.string.level_enter_room),
                    subtitle = getString(R.string.level_exp_day, 200),
                    icon = R.drawable.icon_level_rule_room
                )
            )
            // 幸运游戏
            levelInfoItems.add(
                LevelInfoItem(
                    title = getString(R.string.level_lucky_game),
                    subtitle = getString(R.string.level_exp_day, 100),
                    icon = R.drawable.icon_level_rule_game
                )
            )
            // 提升vip等级
            levelInfoItems.add(
                LevelInfoItem(
                    title = getString(R.string.level_purchase_vip),
                    subtitle = null,
                    icon = R.drawable.icon_level_rule_upgrade
                )
            )
            // 分享当前房间
            levelInfoItems.add(
                LevelInfoItem(
                    title = getString(R.string.level_share_room),
                    subtitle = getString(R.string.level_exp_day, 200),
                    icon = R.drawable.icon_level_rule_sharing
                )
            )
            // 参与活动
            levelInfoItems.add(
                LevelInfoItem(
                    title = getString(R.string.level_join_activitys),
                    subtitle = getString(R.string.level_speed_up_upgrade),
                    icon = R.drawable.icon_level_rule_exp
                )
            )
            // Published only after all six entries are built, so observers never see a partial
            // list.
            introsLiveData.setLiveValue(levelInfoItems)
        }
    }
}
