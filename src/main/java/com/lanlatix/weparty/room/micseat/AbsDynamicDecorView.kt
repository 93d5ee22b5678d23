package com.lanlatix.weparty.room.micseat

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import java.lang.ref.WeakReference
import app.ui.utils.setGone
import app.ui.utils.setVisible as setViewVisible

/**
 * 动态装饰View，对麦位进行装饰显示
 */
abstract class AbsDynamicDecorView<V: View>(
    @IdRes val viewId: Int,
    private val dynamicLayers: DecorDynamicLayers
) {

    // WeakReference to the view
    private var viewRef = WeakReference<V>(null)

    /**
     * A held view runs the action at once. Otherwise dynamicLayers is asked for the view: the
     * first callback caches it and calls onViewReady, and the second runs the action.
     */
    @MainThread
    private fun getViewInner(runnable: (V) -> Unit) {
        viewRef.get()?.let { runnable(it) } ?: dynamicLayers.obtainView(viewId, { view: V ->
            viewRef = WeakReference(view)
            onViewReady(view)
        }, { view: V -> runnable(view) })
    }


    /**
     * Hook for subclasses, run each time a newly obtained view is cached.
     */
    protected open fun onViewReady(view: V) {}


    /**
     * Show the view
     * 显示装饰View
     */
    @MainThread
    fun show() {
        getViewInner { setViewVisible(it) }
    }

    /**
     * Hide the view
     * 隐藏装饰View
     */
    @MainThread
    fun detach() {
        // Unlike show, this never obtains the view. If none is held, nothing happens.
        viewRef.get()?.let { setGone(it) }
    }

    /**
     * Execute an action with the view.
     * 通过view执行操作
     */
    protected fun withView(action: (V) -> Unit) {
        getViewInner { action(it) }
    }

    /**
     * Attach the view.
     */
    fun attach() {
        // 触发View创建
        withView { }
    }

    /**
     * Get the view
     * 获取装饰View
     */
    val view: V?
        get() = viewRef.get()

    /**
     * Set the visibility of the view
     * 设置view显示
     */
    @MainThread
    fun setVisible(visible: Boolean) {
        if (visible) show() else detach()
    }

    /**
     * Check if the view is attached
     * 判断view是否被附着在窗口中
     */
    fun isAttached(): Boolean {
        // False when no view has been obtained yet or the weak reference has been cleared.
        return viewRef.get()?.isAttachedToWindow ?: false
    }

    /**
     * Check if the view is visible
     * 判断view是否显示
     */
    fun isVisible(): Boolean {
        return viewRef.get()?.visibility == View.VISIBLE
    }
}
