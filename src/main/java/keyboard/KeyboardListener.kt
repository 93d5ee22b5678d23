package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tells its listener when the soft keyboard of [activity]'s window shows or hides, by the part of
 * the window that the keyboard covers.
 */
class KeyboardListener(private val activity: Activity) {
    interface KeyboardChangeListener {
        fun onKeyboardChange(isKeyBoardShowing: Boolean, keyBoardHeight: Int)
    }

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun register(listener: KeyboardChangeListener) {
        val root = activity.window.decorView
        var showing = false
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            // A keyboard covers more than a sixth of the window; less is a system bar.
            val height = root.height - visible.bottom
            val nowShowing = height > root.height / 6
            if (nowShowing != showing) {
                showing = nowShowing
                listener.onKeyboardChange(nowShowing, if (nowShowing) height else 0)
            }
        }.also { root.viewTreeObserver.addOnGlobalLayoutListener(it) }
    }

    fun unregister() {
        layoutListener?.let { activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
    }
}
