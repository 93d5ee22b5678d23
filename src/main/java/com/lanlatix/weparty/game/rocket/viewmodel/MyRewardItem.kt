/*
 * Wraps one reward from the current user's own rank entry.
 */
package com.lanlatix.weparty.game.rocket.viewmodel

import com.lanlatix.weparty.module.operation.activity.RewardDetailData

data class MyRewardItem(val data: RewardDetailData) : RewardListItem()
