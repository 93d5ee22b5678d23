/*
 * Singleton row shown when the current user has no rewards.
 */
package com.lanlatix.weparty.game.rocket.viewmodel

object NoRewardItem : RewardListItem()
