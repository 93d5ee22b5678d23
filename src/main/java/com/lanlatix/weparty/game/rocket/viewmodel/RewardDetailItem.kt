/*
 * Wraps one rank entry so each ranked user becomes a row.
 */
package com.lanlatix.weparty.game.rocket.viewmodel

import com.lanlatix.weparty.module.game.rocket.RocketUserRewardItem

data class RewardDetailItem(val data: RocketUserRewardItem) : RewardListItem()
