package com.lanlatix.weparty.zalvovo.gift.roll

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The game room top bar's place for the gifts that roll by (the room bindings' game_gift_roll_view). */
class GameGiftRollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
