package com.lanlatix.weparty.gift.treasure

import com.lanlatix.frame.frame.BaseListener

/** The listeners the treasure gift manager keeps (it tells them nothing yet). */
interface TreasureGiftListener : BaseListener
