/*
 * A draggable panel that holds the translate list and switches each gesture between scrolling the
 * list and dragging the panel. A long press, detected through the list's touch delegate, sets
 * dragMode, turns off list input, lets ancestors intercept, plays a pulse and hands the event to
 * the drag delegate. After that, onInterceptTouchEvent takes the rest of the gesture. Each
 * ACTION_DOWN or ACTION_UP puts the panel back in scroll mode.
 */
package com.lanlatix.weparty.room.translate.comp

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import app.room.binding.VoiceTranslateBinding
import app.ui.utils.pulseScale
import com.lanlatix.weparty.commonui.drag.BaseDragView
import com.lanlatix.weparty.commonui.drag.DragTouchDelegate
import com.lanlatix.weparty.room.R
import recycleview.RecycleViewTouchDelegate

class RoomVoiceTranslateDragView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseDragView(context, attrs, defStyle) {

    val viewBinding = VoiceTranslateBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only by a long press and cleared on the next ACTION_DOWN or ACTION_UP. While it is true,
     * child views stop getting events.
     */
    private var dragMode = false

    init {
        setBackgroundResource(R.drawable.bg_voice_translate_view)
        // A long press on the list switches from scrolling to dragging the whole view
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                dragMode = true
                viewBinding.translateList.setUserInputEnabled(false)
                // Passing false undoes the request made in dispatchTouchEvent, so ancestors may
                // intercept again while dragging.
                viewBinding.root.parent.requestDisallowInterceptTouchEvent(false)
                this@RoomVoiceTranslateDragView.pulseScale(interpolator = AccelerateDecelerateInterpolator())
                forwardTouchToDelegate(e)
            }
        }
        viewBinding.translateList.setRecycleViewDelegate(RecycleViewTouchDelegate(viewBinding.translateList, gestureListener))
    }

    /**
     * The cast is checked, so nothing is forwarded when touchDelegate is not a DragTouchDelegate.
     */
    private fun forwardTouchToDelegate(event: MotionEvent) {
        (touchDelegate as? DragTouchDelegate)?.handleLongPress(event)
    }

    override val isDragEnabled: Boolean
        get() = true

    override var resetToLastLocationAfterLayout: Boolean = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A gesture always starts in scroll mode, even if the previous one ended in a drag.
        if (ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_UP) {
            dragMode = false
            viewBinding.translateList.setUserInputEnabled(true)
            // Stops ancestors from taking over the gesture while the list scrolls.
            viewBinding.root.parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Returning true sends the rest of the gesture to this view's own touch handling instead
        // of the list.
        return if (dragMode) true else super.onInterceptTouchEvent(event)
    }
}
