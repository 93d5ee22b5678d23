package com.lanlatix.weparty.couple.effect

import android.view.View

/** A gift with no animation, as [StaticGiftEffectLayout] shows it: its icon ([size] px) flies from [fromView] to [toView]. */
class StaticGiftEffect(
    val iconUrl: String,
    val size: Int,
    val fromView: View,
    val toView: View
)
