/*
 * Clears an edge-flash view before SvgaGiftEdgeFlashListener hides it.
 */
package com.lanlatix.weparty.room.gift.view

import com.lanlatix.weparty.room.widget.EdgeFlashEffectView

internal val SvgaGiftEdgeFlashReset: (EdgeFlashEffectView) -> Unit = { view: EdgeFlashEffectView ->
    view.resetViews()
}
