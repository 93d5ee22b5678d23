/*
 * Carries what one reward cell shows: image, name and description text, background drawables and
 * text color. Every field has a default, so a caller passes only what it changes.
 */
package com.lanlatix.weparty.family.home.rank

import android.graphics.Color
import com.lanlatix.weparty.family.R

data class FamilyRewardItem(
    val rewardImg: String? = null, // 奖励图片
    val rewardName: String? = null, // 奖励名称
    val rewardDesc: String? = null, // 奖励描述
    val rewardBgRes: Int = R.drawable.family_rank_reward_item_bg_normal, // 奖励元素背景
    val rewardDescBg: Int = 0, // 子文案背景资源
    val rewardDescColor: Int = Color.WHITE,
    val type: Int? = null,
    val dynamicResourceUrl: String? = null,
    val showExtra: Int = 0
)
