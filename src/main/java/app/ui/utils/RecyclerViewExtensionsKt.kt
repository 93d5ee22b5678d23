/*
 * Stops a RecyclerView drawing its edge effect when scrolled past either end.
 */
package app.ui.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 禁止 RecyclerView 的过度滚动效果
 */
fun RecyclerView.disableOverScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}
