package com.lanlatix.weparty.zalvovo.gift.roll

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import roll.RollEntity
import roll.RollEntityView

/**
 * The game room top bar's place for the items that roll by (the room bindings' game_gift_roll_view):
 * each added item shows its own view, the newest last, and the oldest leaves once [MAX_ITEMS] show.
 */
class GameGiftRollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun addItems(items: List<RollEntity<*>>) {
        items.forEach { entity ->
            val view = entity.createView(context, null, 0)
            (view as? RollEntityView)?.bindEntity(entity)
            addView(view)
        }
        while (childCount > MAX_ITEMS) removeViewAt(0)
    }

    companion object {
        const val MAX_ITEMS = 3
    }
}
