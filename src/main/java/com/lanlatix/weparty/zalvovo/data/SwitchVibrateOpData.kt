package com.lanlatix.weparty.zalvovo.data

import kotlinx.parcelize.Parcelize

/** The game's vibration switch was tapped: the app's vibration setting turns over. */
@Parcelize
class SwitchVibrateOpData : GameToNativeOpData()
