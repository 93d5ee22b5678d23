/*
 * Hides the soft keyboard when the user taps outside the focused text field. dispatchTouchEvent
 * copies each ACTION_DOWN event and checks it 100 ms later. The check uses two fields: the one
 * that had focus at the tap and the one that has focus at check time. isTouchOutside also records
 * the last text field it examined, so that field's focus can be cleared.
 */
package com.lanlatix.weparty.commonui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.mainHandler

open class BaseKeyboardActivity : BaseActivity() {

    /**
     * The last EditText passed to isTouchOutside; its focus is cleared when the keyboard is
     * hidden.
     */
    private var lastEditText: EditText? = null

    /**
     * True only for an EditText whose window bounds, edges excluded, do not contain the point;
     * null or any other view gives false. For example, with left 10 and width 100, x 110 counts as
     * outside.
     */
    private fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        var result = false
        if (view != null && view is EditText) {
            lastEditText = view
            val array = intArrayOf(0, 0)
            view.getLocationInWindow(array)
            val left = array[0]
            val top = array[1]
            val bottom: Int = top + view.getHeight()
            val right: Int = left + view.getWidth()
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                result = false
            } else {
                result = true
            }
        }
        return result
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!isFinishing && event != null && event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            // The copy stays valid for the delayed task after dispatch returns, and that task
            // recycles it.
            val eventCopy = MotionEvent.obtain(event)
            // The delay lets the tap move focus first, so a tap on another field shows up in
            // currentFocus.
            mainHandler().postDelayed({
                hideKeyboardIfOutside(view, eventCopy)
                eventCopy.recycle()
            }, 100)
        }
        return super.dispatchTouchEvent(event)
    }

    private fun hideKeyboardIfOutside(view: View?, event: MotionEvent) {
        val viewLater = currentFocus
        // The keyboard stays up when focus has moved to a text field that contains the tap.
        if (viewLater != null && viewLater is EditText && !isTouchOutside(viewLater, event)) {
            return
        }

        // Otherwise the field focused at tap time decides; a tap inside it, or a tap when no
        // EditText had focus, leaves the keyboard up.
        if (isTouchOutside(view, event)) {
            val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view?.run { ClipboardUtil.hideSoftInput(this) }
            lastEditText?.clearFocus()
        }
    }
}
