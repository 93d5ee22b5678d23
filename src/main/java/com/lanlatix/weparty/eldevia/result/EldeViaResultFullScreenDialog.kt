package com.lanlatix.weparty.eldevia.result

import android.view.ViewGroup
import android.view.Window

/** "/eldevia_result": the last game's ranking over the whole screen. */
class EldeViaResultFullScreenDialog : EldeViaResultDialog() {
    override fun resetWindowAttributes(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
