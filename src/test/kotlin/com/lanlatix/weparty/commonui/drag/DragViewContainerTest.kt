/*
 * Checks that DragViewContainer moves a child that allows dragging with the finger and keeps it
 * within the container. The container is measured and laid out at 400 by 400 with a 100 by 100
 * child at the origin, and synthetic touch events are then sent straight to the child.
 */
package com.lanlatix.weparty.commonui.drag

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DragViewContainerTest {

    private class Draggable : BaseDragView(RuntimeEnvironment.getApplication()) {
        /**
         * Returning true lets every touch sequence drag the child.
         */
        override fun canDrag() = true
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // The down time and event time are both now; the last argument is the meta state, 0 for no
        // modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun aChildIsDraggedByTheFingerAndKeptInsideTheContainer() {
        val container = DragViewContainer(RuntimeEnvironment.getApplication())
        val child = Draggable()
        container.addView(child, 100, 100)
        container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 400, 400)

        touch(child, MotionEvent.ACTION_DOWN, 50f, 50f)
        touch(child, MotionEvent.ACTION_MOVE, 150f, 130f)
        // The move from 50,50 to 150,130 is a change of 100,80, which the child takes on as its
        // translation one for one.
        assertEquals(100f, child.translationX)
        assertEquals(80f, child.translationY)
        // a move that would take it past the right edge stops it flush with that edge
        touch(child, MotionEvent.ACTION_MOVE, 600f, 50f)
        // The container is 400 wide and the child 100, so the furthest left edge allowed is 400 -
        // 100 = 300.
        assertEquals(300f, child.x)
        touch(child, MotionEvent.ACTION_UP, 50f, 50f)
    }
}
