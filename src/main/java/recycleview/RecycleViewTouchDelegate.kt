package recycleview

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/** Hands a list's touches to [listener]'s gestures (a long press, ...), the list scrolling on as usual. */
class RecycleViewTouchDelegate(view: View, listener: GestureDetector.OnGestureListener) : TouchDelegate(Rect(), view) {
    private val detector = GestureDetector(view.context, listener)

    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
