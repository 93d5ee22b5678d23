/*
 * A TextView movement method that turns a touch into a click on a ClickableSpan. On press and
 * release, it maps the touch point to a character offset in the text layout and looks up clickable
 * spans at that offset. Only the release fires the first span's onClick. The constructor is
 * private, so callers share one instance through getInstance.
 */
package widget.text

import android.text.Layout
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 认为可点击文本的movemetnMethod
 * */
class ClickMovementMethod private constructor() : BaseMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        // Only ACTION_DOWN and ACTION_UP are examined. Other actions, such as move, skip the hit
        // test but are still consumed by the return below.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Touch coordinates are relative to the view, so padding is subtracted and scroll is
            // added to get layout coordinates. For example, x=50 with 10px left padding and
            // scrollX 0 gives layout x 40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            // Using the same start and end returns the spans that cover that single offset.
            val spans = buffer.getSpans(offset, offset, ClickableSpan::class.java)

            if (spans.isNotEmpty()) {
                // ACTION_DOWN finds spans but does nothing with them. The click fires only on
                // release, and only the first span gets it when several overlap.
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(widget)
                }
            }
        }
        //true将拦截所有事件,父view也将没有机会处理；
        //false会进入父view的OnTouch或者mLongClick方法或弹出ContextMenu。
        return true
    }

    companion object {

        private var instance: ClickMovementMethod? = null

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): ClickMovementMethod? {
            if (instance == null) {
                synchronized(ClickMovementMethod::class.java) {
                    if (instance == null) {
                        instance = ClickMovementMethod()
                    }
                }
            }
            return instance
        }
    }
}
