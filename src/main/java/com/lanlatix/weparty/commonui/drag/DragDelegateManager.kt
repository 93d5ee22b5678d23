/*
 * Installs a DragTouchDelegate on a DragView's view and records it, keyed by the view's hash code,
 * so it can later be detached.
 */
package com.lanlatix.weparty.commonui.drag

import android.util.SparseArray

class DragDelegateManager {

    private val delegates: SparseArray<DragTouchDelegate> = SparseArray()

    fun attachTo(v: DragView) {
        val view = v.view
        val touchDelegate = DragTouchDelegate(v)
        view.touchDelegate = touchDelegate
        delegates.put(view.hashCode(), touchDelegate)
    }

    fun detach(v: DragView) {
        val view = v.view
        // Unsets the view's delegate only if it is still the recorded one.
        if (view.touchDelegate === delegates.get(view.hashCode())) view.touchDelegate = null
        delegates.remove(view.hashCode())
    }

    fun clear() {
        delegates.clear()
    }
}
