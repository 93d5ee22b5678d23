package com.lanlatix.weparty.moment.effect

import android.view.View
import app.gift.notify.SendGiftNotify

/** A gift with no animation, shown on a moment as its icon ([size] px) from [fromView] to [toView]. */
class StaticGiftIconEffect(
    val iconUrl: String,
    val size: Int,
    val fromView: View,
    val toView: View,
    val notify: SendGiftNotify
)
