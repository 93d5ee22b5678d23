/*
 * A smooth scroller that stops with the target item's top edge aligned to the list's top.
 */
package com.lanlatix.weparty.decoration.comp

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 一个自定义的平滑滚动器，用于将指定位置的 item 对齐到 RecyclerView 的起始位置。
 */
class TopTabSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
