/*
 * Debounces clicks using the last accepted click time, stored as a view tag.
 */
package app.ui.utils

import android.view.View

/**
 * 防抖点击监听器
 * 通过记录上次点击时间，间隔（默认500ms）内重复点击不触发回调
 *
 * @param interval 点击间隔（单位：毫秒），默认500ms
 * @param onSafeClick 点击事件回调
 */
fun View.setOnSafeClickListener(
    interval: Long = 500,
    onSafeClick: (View) -> Unit
) {
    setOnClickListener { view ->
        val current = System.currentTimeMillis()
        // A missing tag reads as 0, so the first click passes; rejected clicks leave the stored
        // time unchanged.
        val lastClickTime = view.getTag(-1001) as? Long ?: 0L
        if (current - lastClickTime >= interval) {
            view.setTag(-1001, current)
            onSafeClick(view)
        }
    }
}
