/*
 * Lays out RecyclerView items in one horizontal row whose vertical position follows a circular
 * arc, or a straight line in FLAT style, and can loop, rotate, scale and fade each child by its
 * horizontal position. One float, scrollOffset, holds the scroll position in pixels. Virtual index
 * i is placed at left = i * itemWidth - scrollOffset, and toAdapterPosition folds i back to an
 * adapter position. onLayoutChildren and scrollHorizontallyBy both rebuild every visible child
 * through fill or fillCurved, which place each child on the arc and then apply scale and alpha.
 * Setting scrollOffset to Float.MIN_VALUE marks that the next layout must re-centre on
 * pendingPosition.
 */
package com.lanlatix.weparty.widget.recyclerview

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Recycler
import app.ui.utils.spToPxFloat
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * 自定义曲线布局管理器。
 * 支持平铺、曲线布局、自定义曲率、弧线方向调整及无限循环。
 */
class CurveLayoutManager(
    private val context: Context,
    private var curveStyle: CurveLayoutStyle = CurveLayoutStyle.NORMAL,
    private var curvature: Float = 1.0f, // 曲率，默认为 1.0
    private var arcDirection: ArcDirection = ArcDirection.UP, // 默认向上方向
    private val curvedFill: Boolean = false
) : RecyclerView.LayoutManager() {

    /**
     * Set in onAttachedToWindow and cleared on detach. While it is null, widths fall back to the
     * display width, DOWN arcs use a height of 0 and smoothScrollToIndex does not scroll.
     */
    private var recyclerView: RecyclerView? = null
    private var alphaEnabled = false // 控制是否启用透明度效果，默认关闭
    private var onPositionSelected: ((Int) -> Unit)? = null // 选中状态回调
    private var minAlpha = 0f // 最小透明度下限（默认 0）
    /**
     * Read and cleared only by the initial positioning in onLayoutChildren. When it is null, that
     * step centres item 0.
     */
    private var pendingPosition: Int? = null // 待定位的目标位置


    /**
     * Toggling also discards the scroll position, so the next layout re-centres on
     * pendingPosition, or on item 0 when none is set.
     */
    fun setLooping(enable: Boolean) {
        if (looping == enable) return
        looping = enable
        // 强制下次布局重新计算 scrollOffset
        scrollOffset = Float.MIN_VALUE
        requestLayout()
    }

    fun setOnPositionSelectedListener(listener: ((Int) -> Unit)?) {
        onPositionSelected = listener
    }

    private var looping = false // 是否启用循环滚动
    private var rotationDisabled = true // 是否禁用旋转

    // 动态参数，根据资源自动初始化
    private var itemWidth = spToPxFloat(76)
    /**
     * These are only starting values: onLayoutChildren overwrites both with the measured size of
     * item 0 whenever it lays out with no children attached. Every item is then placed using this
     * one size.
     */
    private var itemHeight = spToPxFloat(44)

    /**
     * Equals minus the left edge of virtual index 0. Float.MIN_VALUE is the smallest positive
     * float and serves here as a marker meaning the position is not yet computed.
     */
    private var scrollOffset = Float.MIN_VALUE

    /**
     * Stops are fractions of the container width, with 0 at the left edge and 1 at the right. Each
     * stop is paired with the scale used there, and computeChildScale interpolates linearly
     * between them.
     */
    private var scaleStop1 = 0.25f
    private var scaleMin = 0.8f
    private var scaleStop2 = 0.5f
    private var scaleMid = 1.0f
    private var scaleStop3 = 0.75f
    private var scaleMax = 0.8f
    /**
     * Lower bound applied to every computed scale. With the default of 1.0, no child is drawn
     * smaller than its natural size.
     */
    private var scaleFloor = 1.0f

    /**
     * Same stop scheme as the scale fields, used by computeAlpha when alphaEnabled is true.
     */
    private var alphaStop1 = 0.25f
    private var alphaMin = 0.5f
    private var alphaStop2 = 0.5f
    private var alphaMid = 1.0f
    private var alphaStop3 = 0.75f
    private var alphaMax = 0.5f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollHorizontally() = true

    // 容器宽度的一半
    private fun getHalfWidth(): Float = (recyclerView?.width ?: context.resources.displayMetrics.widthPixels) / 2f

    // 容器宽度
    fun getContainerWidth(): Double =
        (recyclerView?.width ?: context.resources.displayMetrics.widthPixels).toDouble()

    fun getHalfContainerWidth(): Double = getContainerWidth() / 2.0

    // 计算弧线上的纵向偏移和角度
    private fun calculateArcPoint(x: Float, itemHeight: Float): Pair<Int, Double> {
        // Returns the downward drop from the arc's highest point and the angle in radians for a
        // child centred at x. FLAT returns no drop and angle 0.
        if (curveStyle == CurveLayoutStyle.FLAT) {
            return Pair(0, 0.0) // 平铺模式
        }
        // 动态计算半径
        val calculateRadius = ((itemHeight * itemHeight + getHalfContainerWidth() * getHalfContainerWidth()) / (2 * itemHeight)).let { baseRadius ->
            if (curveStyle == CurveLayoutStyle.CUSTOM) baseRadius * curvature else baseRadius
        }
        // The base radius is that of a circle whose chord across the container rises itemHeight at
        // its middle: width 1000 and height 100 give (100² + 500²) / 200 = 1300. CUSTOM multiplies
        // it by curvature. acos needs the radius to be at least half the width.
        val angleOffset = acos(getHalfContainerWidth() / calculateRadius)
        // Maps x from 0 to the container width onto angles from angleOffset to π − angleOffset, so
        // the container centre lands at π/2. With the numbers above, angleOffset = acos(500/1300)
        // ≈ 1.176.
        val rad = angleOffset + x / getContainerWidth().toFloat() * (Math.PI - 2 * angleOffset)
        // y is 0 at the centre and grows toward the edges. At x = 0, sin(1.176) ≈ 0.923 gives 1300
        // − 1200 = 100, one item height. An x outside the container keeps following the same
        // circle.
        val y = (calculateRadius - calculateRadius * sin(rad)).toInt()
        return Pair(y, rad)
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view // 保存引用
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: Recycler?) {
        recyclerView = null // 释放引用
        super.onDetachedFromWindow(view, recycler)
    }

    /**
     * Any adapter change resets the position marker, so the layout re-centres instead of keeping
     * the old offset.
     */
    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        // 强制重建布局
        scrollOffset = Float.MIN_VALUE
        requestLayout()
    }

    override fun onLayoutChildren(recycler: Recycler?, state: RecyclerView.State?) {
        // With no items or no recycler, nothing is laid out and any attached views are scrapped.
        if (itemCount == 0 || recycler == null) {
            if (recycler != null) {
                detachAndScrapAttachedViews(recycler)
            }
            return
        }

        // 无子项时测量首个子项尺寸
        if (childCount == 0) {
            // Measures item 0 once to learn the size used for every item, then returns it to the
            // scrap list so fill can reuse it.
            val view = recycler.getViewForPosition(0)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            itemWidth = getDecoratedMeasuredWidth(view).toFloat()
            itemHeight = getDecoratedMeasuredHeight(view).toFloat()
            detachAndScrapView(view, recycler)
        }

        // 首次定位
        if (scrollOffset == Float.MIN_VALUE) {
            val targetPosition = pendingPosition ?: 0 // 默认定位到第一个有效项
            // While scrollOffset is still the marker it is nearly 0, so this is roughly halfWidth
            // / itemWidth: a 1080 px container with 216 px items gives 2.
            val centerPosition = getIndexAtOffset(getHalfWidth())

            // With looping, the target appears at many virtual indexes, and the one congruent to
            // it that is nearest the centre index is used. With 5 items, target 0 and centre 2,
            // the candidates −10, −5, 0, 5 and 10 give 0.
            val bestPosition = if (looping) {
                (centerPosition - itemCount * 2..centerPosition + itemCount * 2)
                    .filter { virtualPos ->
                        (virtualPos % itemCount + itemCount) % itemCount == targetPosition
                    }.minByOrNull { virtualPos ->
                        abs(virtualPos - centerPosition)
                    } ?: 0
            } else {
                targetPosition
            }

            // 计算初始偏移量
            scrollOffset = (bestPosition * itemWidth) - (getHalfWidth() - itemWidth / 2)
            // The offset just above centres bestPosition: for index 0 it is 0 − (540 − 108) =
            // −432, so the item spans 432 to 648 around the 540 px centre. Clearing
            // pendingPosition makes later marker resets fall back to item 0.
            pendingPosition = null // 清除待定位标记
        }

        // Both fill methods run the same placement steps; curvedFill only selects between them.
        if (!curvedFill) {
            fill(recycler, state)
        } else {
            fillCurved(recycler, state)
        }

        // 计算离中心点最近的子项距离
        findClosestChildDistance()
    }

    fun smoothScrollToIndex(position: Int, triggerCallback: Boolean = true) {
        // An empty adapter or an out-of-range position is ignored, and the callback is skipped
        // too.
        if (itemCount == 0 || position !in 0 until itemCount) return

        // 查找最近的最佳虚拟位置
        val centerPosition = getIndexAtOffset(getHalfWidth())
        // Same nearest-copy search as the initial layout, but over a window of ±3 × itemCount.
        // Without looping, the position is used as is.
        val bestPosition = if (looping) {
            (centerPosition - itemCount * 3..centerPosition + itemCount * 3)
                .filter { virtualPos -> (virtualPos % itemCount + itemCount) % itemCount == position }
                .minByOrNull { virtualPos -> abs(virtualPos - centerPosition) } ?: centerPosition
        } else {
            position
        }

        // 计算目标偏移量
        val targetOffset = bestPosition * itemWidth - (getHalfWidth() - itemWidth / 2)
        // Truncated to whole pixels because smoothScrollBy takes ints. The movement then arrives
        // through scrollHorizontallyBy.
        val distance = (targetOffset - scrollOffset).toInt()

        if (distance != 0) {
            recyclerView?.smoothScrollBy(distance, 0)
        }

        // 按需回调选中位置
        if (triggerCallback) {
            // Fires as soon as the scroll starts rather than when it ends, and also fires when no
            // scroll was needed.
            onPositionSelected?.invoke(position)
        }
    }

    // 用指定 payload 重新绑定可见的子项
    fun refreshItem(position: Int, payload: Any = "force") {
        // Only a currently attached child is rebound, so an off-screen position is ignored.
        val rv = recyclerView ?: return
        val view = findViewByPosition(position) ?: return
        val holder = rv.getChildViewHolder(view) ?: return
        // Rebinds only when the holder still shows this position with the same view type, so it is
        // not handed data of another position or type.
        if (holder.bindingAdapterPosition == position) {
            val adapter = rv.adapter
            if (adapter != null && holder.itemViewType == adapter.getItemViewType(position)) {
                // The payload goes as a one-element list to the payload overload of
                // onBindViewHolder, so an adapter overriding that overload can recognise this
                // rebind.
                @Suppress("UNCHECKED_CAST")
                (rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)
                    ?.onBindViewHolder(holder, position, listOf(payload))
            }
        }
    }

    // 拖动结束后吸附到离中心最近的子项
    fun attachSnapScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Set on any drag and checked at the next idle state, so only a user drag, including
            // its fling, triggers a snap. The snap's own settle to idle involves no drag, so it
            // does not snap again.
            var isDragging = false

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isDragging = true
                    }
                } else if (isDragging) {
                    isDragging = false
                    val halfWidth = getHalfWidth()
                    var minDistance = Float.MAX_VALUE
                    var closestChild: View? = null
                    for (i in 0 until childCount) {
                        val child = getChildAt(i) ?: continue
                        // Uses decorated left and right, which are layout bounds and ignore the
                        // scale and rotation set on the view.
                        val distance = abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - halfWidth)
                        if (distance < minDistance) {
                            closestChild = child
                            minDistance = distance
                        }
                    }
                    if (closestChild != null) {
                        // Passing false keeps the snap from firing onPositionSelected.
                        smoothScrollToIndex(getPosition(closestChild), false)
                    }
                }
            }
        })
    }

    private fun fill(recycler: Recycler?, state: RecyclerView.State?) {
        if (recycler == null) return

        // Every call detaches all children and lays out the visible range again from scratch.
        // Scrolling relies on this, because no child is moved in place.
        detachAndScrapAttachedViews(recycler)


        // One extra index on each side keeps partly visible items at both edges. With offset −432
        // and 216 px items, x = 0 maps to −2 and x = 1080 maps to 3, so indexes −3 to 4 are tried.
        val startIndex = getIndexAtOffset(0f) - 1
        val endIndex = getIndexAtOffset(getContainerWidth().toFloat()) + 1
        val halfWidth = getHalfWidth()

        for (i in startIndex..endIndex) {
            // Without looping, indexes outside the adapter are skipped, leaving empty space before
            // the first item and after the last.
            if (!looping && (i < 0 || i >= itemCount)) continue

            // With looping in a 5-item adapter, index −1 maps to 4 and index 5 maps to 0.
            val adapterPosition = toAdapterPosition(i)
            val view = recycler.getViewForPosition(adapterPosition)

            addView(view)

            measureChildWithMargins(view, 0, 0)

            // Horizontal bounds come from the shared item size, not from the child's own
            // measurement.
            val left = i * itemWidth - scrollOffset
            val right = left + itemWidth

            val itemCenterX = (left + right) / 2f

            val (y, rad) = calculateArcPoint(itemCenterX, itemHeight)

            val top: Int
            val bottom: Int

            // UP puts the drop below the top edge, so the centre child sits highest. DOWN measures
            // the drop up from the bottom edge, so the centre child sits lowest.
            if (arcDirection == ArcDirection.UP) {
                top = y
                bottom = top + itemHeight.toInt()
            } else {
                bottom = (recyclerView?.height ?: 0) - y
                top = bottom - itemHeight.toInt()
            }

            // rad is π/2 at the centre, giving 0°. Children left of the centre get a negative
            // rotation and children right of it a positive one.
            view.rotation = if (!rotationDisabled && curveStyle != CurveLayoutStyle.FLAT) {
                Math.toDegrees(rad).toFloat() - 90
            } else 0f

            layoutDecoratedWithMargins(
                view,
                left.toInt(),
                top,
                right.toInt(),
                bottom
            )

            // 根据位置计算缩放
            val fraction = (itemCenterX / getContainerWidth().toFloat()).coerceIn(0f, 1f)
            // The child centre is taken as a fraction of the container width, clamped to 0..1, so
            // off-screen children take the edge values.
            val scale = computeChildScale(fraction)
            view.scaleX = scale
            view.scaleY = scale
        }

        // Alpha is set only after all children are placed, because it reads their final decorated
        // bounds. Leftover scrap is then recycled so unused views are not kept detached.
        updateChildAlpha()
        // 回收剩余的废弃视图
        recycler.scrapList.toList().forEach { viewHolder ->
            recycler.recycleView(viewHolder.itemView)
        }
    }


    // 曲线填充
    fun fillCurved(recycler: Recycler?, state: RecyclerView.State?) {
        // Mirrors fill step for step; see fill for how indexes, arc position, rotation and scale
        // are derived.
        if (recycler == null) return
        if (itemCount == 0) return

        detachAndScrapAttachedViews(recycler)


        val startIndex = getIndexAtOffset(0f) - 1
        val endIndex = getIndexAtOffset(getContainerWidth().toFloat()) + 1

        for (i in startIndex..endIndex) {
            if (!looping && (i < 0 || i >= itemCount)) continue

            val adapterPosition = toAdapterPosition(i)
            val view = recycler.getViewForPosition(adapterPosition)

            addView(view)

            measureChildWithMargins(view, 0, 0)

            val left = i * itemWidth - scrollOffset
            val right = left + itemWidth

            val itemCenterX = (left + right) / 2f

            val (y, rad) = calculateArcPoint(itemCenterX, itemHeight)

            val top: Int
            val bottom: Int

            if (arcDirection == ArcDirection.UP) {
                top = y
                bottom = top + itemHeight.toInt()
            } else {
                bottom = (recyclerView?.height ?: 0) - y
                top = bottom - itemHeight.toInt()
            }

            view.rotation = if (!rotationDisabled && curveStyle != CurveLayoutStyle.FLAT) {
                Math.toDegrees(rad).toFloat() - 90
            } else 0f

            layoutDecoratedWithMargins(
                view,
                left.toInt(),
                top,
                right.toInt(),
                bottom
            )

            // 根据位置计算缩放
            val fraction = (itemCenterX / getContainerWidth().toFloat()).coerceIn(0f, 1f)
            val scale = computeChildScale(fraction)
            view.scaleX = scale
            view.scaleY = scale

        }

        updateChildAlpha()
        // 回收剩余的废弃视图
        recycler.scrapList.toList().forEach { viewHolder ->
            recycler.recycleView(viewHolder.itemView)
        }
    }


    fun toAdapterPosition(position: Int): Int {
        // Folds a virtual index into 0 until itemCount. The double modulo keeps negative indexes
        // in range, so −7 with 5 items gives 3. Without looping, the index is clamped instead.
        return if (itemCount == 0) 0 else {
            if (looping) {
                ((position % itemCount) + itemCount) % itemCount
            } else {
                position.coerceIn(0, itemCount - 1)
            }
        }
    }

    /**
     * 根据偏移量计算虚拟索引
     */
    fun getIndexAtOffset(position: Float): Int {
        // toInt truncates toward zero, so an offset sum between −itemWidth and 0 also maps to
        // index 0.
        return ((scrollOffset + position) / itemWidth).toInt()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler?, state: RecyclerView.State?): Int {
        if (itemCount == 0) return 0

        // These limits centre the first item (min) or the last item (max) in the container;
        // looping ignores them.
        val minOffset = -(getHalfWidth() - itemWidth / 2)
        val maxOffset = (itemCount - 1) * itemWidth - (getHalfWidth() - itemWidth / 2)

        val oldOffset = scrollOffset
        scrollOffset = if (looping) {
            scrollOffset + dx
        } else {
            (scrollOffset + dx).coerceIn(minOffset, maxOffset)
        }

        if (!curvedFill) {
            fill(recycler, state)
        } else {
            fillCurved(recycler, state)
        }

        // Only the distance actually moved is reported as consumed, so it is less than dx when the offset is clamped at an end.
        return if (looping) dx else (scrollOffset - oldOffset).roundToInt()
    }

    // 根据位置更新子项透明度
    fun updateChildAlpha() {
        // Off by default; setAlphaCurve turns it on.
        if (!alphaEnabled) return // 关闭透明度效果


        for (i in 0 until childCount) {
            getChildAt(i)?.let { child ->
                val fraction = ((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f / getContainerWidth().toFloat()).coerceIn(0f, 1f)
                child.alpha = computeAlpha(fraction)
            }
        }
    }

    /**
     * Piecewise linear: alphaMin up to stop1, rising to alphaMid at stop2 and moving to alphaMax
     * at stop3, then constant. With the defaults, t = 0.375 gives 0.5 + 0.5 × 0.125 / 0.25 = 0.75.
     * The result is never below minAlpha.
     */
    fun computeAlpha(t: Float): Float {
        return when {
            t <= alphaStop1 -> alphaMin
            t <= alphaStop2 -> {
                alphaMin + (alphaMid - alphaMin) * (t - alphaStop1) / (alphaStop2 - alphaStop1)
            }
            t <= alphaStop3 -> {
                alphaMid + (alphaMax - alphaMid) * (t - alphaStop2) / (alphaStop3 - alphaStop2)
            }
            else -> alphaMax
        }.also { result ->
            Log.e("calculateAlpha", "calculateAlpha:  " + max(result, minAlpha))
        }.coerceAtLeast(minAlpha) // 使用 coerceAtLeast 限制最小值
    }

    /**
     * Same piecewise curve as computeAlpha, using the scale fields, then raised to at least
     * scaleFloor. With the defaults, t = 0.375 gives 0.9 before the floor and 1.0 after it.
     */
    fun computeChildScale(t: Float): Float {
        val raw = when {
            t <= scaleStop1 -> scaleMin
            t <= scaleStop2 -> scaleMin + (scaleMid - scaleMin) * (t - scaleStop1) / (scaleStop2 - scaleStop1)
            t <= scaleStop3 -> scaleMid + (scaleMax - scaleMid) * (t - scaleStop2) / (scaleStop3 - scaleStop2)
            else -> scaleMax
        }
        return raw.coerceAtLeast(scaleFloor)
    }

    /**
     * 计算离中心点最近的子项距离（结果未被使用）
     */
    fun findClosestChildDistance() {
        // 获取所有子项并找到距离中心点最近的子项
        val halfWidth = getHalfWidth() // 屏幕宽度的一半，即中点
        // 初始化最近的距离
        var minDistance = Float.MAX_VALUE

        for (i in 0 until childCount) {
            getChildAt(i)?.let { child ->
                val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                val distance = abs(childCenter - halfWidth)
                if (distance < minDistance) {
                    minDistance = distance
                }
            }
        }
    }

    /**
     * Only a relayout is needed, and the scroll position is kept.
     */
    fun setArcDirection(direction: ArcDirection) {
        if (arcDirection == direction) return
        arcDirection = direction
        requestLayout()
    }

    fun setAlphaEnabled(enabled: Boolean) {
        alphaEnabled = enabled
    }

    fun setAlphaCurve(
        stop1: Float, minAlpha: Float,
        stop2: Float, midAlpha: Float,
        stop3: Float, maxAlpha: Float,
        minAlphaValue: Float
    ) {
        // Alpha is enabled before the stops are checked, so rejected stops still turn fading on
        // with the previous curve.
        alphaEnabled = true
        // 阶段点须满足 0 <= stop1 < stop2 < stop3 <= 1，否则忽略
        if (stop1 < 0f || stop1 >= stop2 || stop2 >= stop3 || stop3 > 1f) return
        // The alpha values are clamped to 0..1, but stops that pass the check are stored as given.
        alphaStop1 = stop1
        alphaMin = minAlpha.coerceIn(0f, 1f)
        alphaStop2 = stop2
        alphaMid = midAlpha.coerceIn(0f, 1f)
        alphaStop3 = stop3
        alphaMax = maxAlpha.coerceIn(0f, 1f)
        this@CurveLayoutManager.minAlpha = minAlphaValue.coerceIn(0f, 1f) // 设置最小透明度
        requestLayout()
    }

    // 设置是否禁用旋转
    fun setRotationDisabled(disabled: Boolean) {
        // In FLAT style the rotation stays 0 whatever this flag is.
        if (rotationDisabled != disabled) {
            rotationDisabled = disabled
            requestLayout() // 触发重新布局
        }
    }

    fun setScaleCurve(
        stop1: Float, minScale: Float,
        stop2: Float, midScale: Float,
        stop3: Float, maxScale: Float,
        scaleFloor: Float
    ) {
        // 阶段点须满足 0 <= stop1 < stop2 < stop3 <= 1，否则忽略
        if (stop1 < 0f || stop1 >= stop2 || stop2 >= stop3 || stop3 > 1f) return
        // Scale values are stored unclamped; only the floor is limited to 0..1.
        scaleStop1 = stop1
        scaleMin = minScale
        scaleStop2 = stop2
        scaleMid = midScale
        scaleStop3 = stop3
        scaleMax = maxScale
        this.scaleFloor = scaleFloor.coerceIn(0f, 1f)
        requestLayout()
    }

}
