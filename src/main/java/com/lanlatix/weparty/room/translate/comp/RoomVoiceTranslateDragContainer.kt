/*
 * Hosts a single RoomVoiceTranslateDragView. The view is created when the container is constructed
 * and exposed as a public property.
 */
package com.lanlatix.weparty.room.translate.comp

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.utils.dpToPx
import com.lanlatix.weparty.commonui.drag.DragViewContainer

class RoomVoiceTranslateDragContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DragViewContainer(context, attrs, defStyle) {

    val dragView = RoomVoiceTranslateDragView(context)

    init {
        // The view is added during construction at a fixed 300 by 140 size passed through dpToPx,
        // so it exists as soon as the container does.
        addView(dragView, ConstraintLayout.LayoutParams(dpToPx(300), dpToPx(140)).apply {
            // 0 is the parent id: anchor the drag view to the container
            topToTop = 0
            startToStart = 0
        })
    }
}
