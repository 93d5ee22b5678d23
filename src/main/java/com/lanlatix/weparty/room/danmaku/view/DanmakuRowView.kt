/*
 * A single horizontal lane of danmaku. addDanmaku appends an entity's view as INVISIBLE, and on
 * each frame moveChildren shifts every visible child by scrollSpeed and removes children that are
 * fully off-screen. hasRoomAtEnd tells the parent whether the newest child has moved far enough
 * for another to start. In RTL layouts the speed is positive and items move right; otherwise it is
 * negative and they move left.
 */
package com.lanlatix.weparty.room.danmaku.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.lanlatix.frame.util.ScreenUtils
import app.danmaku.DanmakuCallback
import app.danmaku.DanmakuMarker
import app.danmaku2.DanmakuEntity
import app.ui.utils.dpToPxFloat as dpFloatToPx
import app.ui.utils.dpToPx

internal class DanmakuRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Measured in pixels per animator frame, so the on-screen speed follows the frame rate.
     */
    private var scrollSpeed = if (ScreenUtils.isRtl()) baseSpeed else -baseSpeed // 默认速度，单位像素

    // 检查子项是否已经完全离开屏幕
    private fun isOutOfBounds(child: View): Boolean {
        return if (ScreenUtils.isRtl()) {
            // RTL 语言（如阿拉伯语）弹幕向右移动，当子项的左边缘完全离开屏幕时才回收
            child.translationX > width // 左边缘完全移出右侧边界
        } else {
            // 其他语言弹幕向左移动，当子项的右边缘完全离开屏幕时才回收
            child.translationX + child.width < 0 // 右边缘完全移出左侧边界
        }
    }

    /**
     * Returns false while the last child is still INVISIBLE, so a pending item blocks the row from
     * taking another.
     */
    fun hasRoomAtEnd(): Boolean {
        // 没有弹幕时视为空间够
        val childCount = childCount
        if (childCount == 0) return true
        val lastChild = getChildAt(childCount - 1) ?: return true
        return lastChild.visibility == View.VISIBLE && canFitAtEnd(lastChild)
    }

    fun moveChildren() {
        val childCount = childCount
        // Iterating backwards means removeView does not shift the indexes that are still to be
        // visited.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: continue
            if (child.visibility != View.VISIBLE) {
                continue
            }
            if (isOutOfBounds(child)) {
                removeView(child)
                continue
            }

            // 阿拉伯语反向移动
            child.translationX += scrollSpeed
        }
    }

    // 检查最后一个子项是否有足够空间容纳新子项
    private fun canFitAtEnd(lastChild: View): Boolean {
        // With row width 1000 px, last child at 700 px, width 200 px and spacing 60 px,
        // 700+200+60=960<1000, so there is room.
        return if (ScreenUtils.isRtl()) {
            // RTL 语言判断左侧是否有空间
            // 计算刚显示的子项会不会挡住新子项
            lastChild.translationX - horizontalSpacing > 0
        } else {
            // 其他语言判断右侧是否有空间
            // 计算刚显示的子项会不会挡住新子项
            lastChild.translationX + lastChild.width + horizontalSpacing < width
        }
    }

    /**
     * Takes a magnitude; the sign is derived from the layout direction, matching the initial
     * scrollSpeed.
     */
    fun setSpeed(speed: Float) {
        scrollSpeed = if (ScreenUtils.isRtl()) {
            speed
        } else {
            // 非 RTL 语言向左移动，因此速度为负
            -speed
        }
    }

    fun addDanmaku(entity: DanmakuEntity<out DanmakuCallback>) {
        val view = entity.createItemView(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        // Views that are not a View are dropped silently, and the entity is already consumed from
        // the queue.
        if (view is View) {
            // 初始化控件为不可见
            view.visibility = View.INVISIBLE
            addView(view, layoutParams)
            view.dispatchDanmaku(entity, object : DanmakuMarker {})
        }
    }

    companion object {
        private val horizontalSpacing = dpToPx(20)
        private val baseSpeed = dpFloatToPx(1.888f) // 默认像素基础速度
    }
}
