/*
 * Clears an edge-flash view before GiftIconEdgeFlashListener hides it.
 */
package com.lanlatix.weparty.room.gift.view

import com.lanlatix.weparty.room.widget.EdgeFlashEffectView

internal val GiftIconEdgeFlashReset: (EdgeFlashEffectView) -> Unit = { view: EdgeFlashEffectView ->
    view.resetViews()
}
