package com.lanlatix.weparty.zalvovo.data

import kotlinx.parcelize.Parcelize

/** The game's sound switch was tapped: the app's sound setting turns over. */
@Parcelize
class SwitchSoundOpData : GameToNativeOpData()
