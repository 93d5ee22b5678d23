package com.lanlatix.weparty.level.viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.level.data.LevelUpgradeNotify

/** What a level view model hands the screens: each level-up that LevelManager reports. */
interface LevelViewModelContract {
    val levelUpgradeNotify: LiveData<LevelUpgradeNotify>
}
