/*
 * Picks the rewards in the user's ten-level band and stores them in the shared reward reference,
 * under the level-reward title. Rewards outside the band are dropped.
 */
package com.lanlatix.weparty.level.viewmodel

import app.ui.utils.withNonEmpty
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.level.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import level.detail.LevelRewardItemData
import level.detail.LevelRewardListData

internal class UserLevelBandRewardPicker(private val title:Ref.ObjectRef<String>, private val userLevel:Int,private val userLevelReward:Ref.ObjectRef<LevelRewardListData>):(List<LevelRewardItemData>) -> Unit{
    override fun invoke(list: List<LevelRewardItemData>) {


        title.element = ResourceUtils.getString(R.string.level_level_reward)
        //过滤不同段位的奖励
        val temp = list.filter {
            // Bands are (level - 1) / 10. For example, with userLevel 15 the band is 14 / 10 = 1,
            // so levels 11 to 20 are kept. Level 10 gives 9 / 10 = 0 and is dropped.
            abs(userLevel - 1) / 10 == abs(it.level - 1) / 10
        }

        temp.withNonEmpty {
            userLevelReward.element = LevelRewardListData(
                userLevel, title.element, it, true
            )
        }
    }
}
