package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The roulette panel's round mask (RouletteBetPanelBinding.panelMask); it shows its background. */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
