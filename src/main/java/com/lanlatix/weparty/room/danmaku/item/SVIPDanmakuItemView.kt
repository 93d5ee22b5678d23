/*
 * Gives a ConstraintLayout view that implements DanmakuCallback, so a danmaku entity and its
 * DanmakuMarker can be dispatched to it.
 */
package com.lanlatix.weparty.room.danmaku.item

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.danmaku.DanmakuCallback
import app.danmaku.DanmakuMarker
import app.danmaku2.DanmakuEntity

/**
 * JvmOverloads makes the view's constructors usable when it is inflated from XML.
 */
class SVIPDanmakuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DanmakuCallback {

    override fun dispatchDanmaku(entity: DanmakuEntity<out DanmakuCallback>, iPlayLister: DanmakuMarker) {
    }
}
