/*
 * Wraps one dynamically added view, identified by viewId, and holds it only through a weak
 * reference. getViewInner uses the held view directly when there is one. Otherwise it asks
 * dynamicLayers to find or create the view on the UI thread, keeps a newly created view and calls
 * onViewCreated, then runs the action, so the action can run after the call returns. show uses
 * that path, while hide, invalidateView and the query methods only touch a view already held.
 */
package com.lanlatix.weparty.commonui.layout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import java.lang.ref.WeakReference

/**
 * 动态加载的用户View必须要继承IDynamicView
 */
abstract class IDynamicView<V: View>(
    private val dynamicLayers: DynamicLayers<*, *>,
    @IdRes private val viewId: Int
) {

    private var viewRef: WeakReference<V?> = WeakReference(null)

    fun withView(action: (V) -> Unit) {

        getViewInner { action(this) }
    }

    open fun onViewCreated(view: V) { // 在当前dsl范围不会进行递归调用，放心使用open
        // no op
    }

    @MainThread
    fun getViewInner(function: V.() -> Unit) {
        val originView = viewRef.get()
        if (originView == null) {
            dynamicLayers.safeAddView<V>(
                viewId,
                onViewAdded = { v ->
                    viewRef = WeakReference(v)
                    onViewCreated(v)
                },
                addAfter = { v -> function(v) }
            )
        } else {
            function(originView)
        }
    }

    @MainThread
    fun show() {
        getViewInner { setVisible() }
    }

    @MainThread
    fun hide() {
        viewRef.get()?.setInvisible()
    }

    fun isViewAttached(): Boolean {
        return viewRef.get()?.isAttachedToWindow == true
    }

    fun getView(): V? {
        return viewRef.get()
    }

    @MainThread
    fun invalidateView() {
        viewRef.get()?.setGone()
    }

    fun isVisible(): Boolean {
        return viewRef.get()?.visibility == View.VISIBLE
    }
}
