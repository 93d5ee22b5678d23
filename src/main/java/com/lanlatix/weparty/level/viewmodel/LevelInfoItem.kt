package com.lanlatix.weparty.level.viewmodel

import androidx.annotation.DrawableRes

/** One way to earn experience on the level rules dialog: its title, an optional line under it and its icon. */
data class LevelInfoItem(
    val title: String,
    val subtitle: String?,
    @DrawableRes val icon: Int
)
