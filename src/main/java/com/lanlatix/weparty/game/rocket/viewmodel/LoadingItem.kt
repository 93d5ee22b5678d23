/*
 * Stateless singleton row of the reward list, carrying no data.
 */
package com.lanlatix.weparty.game.rocket.viewmodel

object LoadingItem : RewardListItem()
