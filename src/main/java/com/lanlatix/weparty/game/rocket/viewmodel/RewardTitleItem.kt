package com.lanlatix.weparty.game.rocket.viewmodel

/**
 * Header row with optional display text; the title defaults to null.
 */
data class RewardTitleItem(val title: String? = null) : RewardListItem()
