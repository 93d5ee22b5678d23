/*
 * Lays out a medal wall with three top slots above a five-column grid, and lets the user reorder,
 * promote, demote and delete medals by drag and drop. The top slots are a larger center item with
 * a smaller item on each side. setMedals builds one MedalsWallItemView per slot. medalViews holds
 * the slot order, and selectedViews holds the slots that have a medal. A touch that moves far
 * enough starts a platform drag whose local state is the touched item; the shared DragListener
 * sends the drop to handleDrop. handleDrop either swaps two slots directly or launches a locked
 * coroutine that animates a chain of slot swaps and then reorders medalViews.
 */
package com.lanlatix.weparty.medal.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import app.ui.utils.dpToPx
import com.lanlatix.frame.util.click
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class MedalsWallDragGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The Main dispatcher keeps every launched block on the UI thread, where views may be touched.
     * The SupervisorJob keeps one failing block from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Held by launchLocked so relocation and swap chains run one at a time. Each chain reads slot
     * indexes from medalViews and reorders it, so two overlapping chains would act on stale
     * indexes.
     */
    private val mutex = Mutex()

    /**
     * Slot order: index 0 is the top center, 1 the top left, 2 the top right, and 3 onward the
     * grid. Swaps reorder only this list; the ViewGroup's child order stays as added in setMedals.
     */
    private val medalViews = mutableListOf<MedalsWallItemView>()

    /**
     * Rebuilt by updateSelectedViews to hold exactly the items with a medal. Membership decides
     * whether an item may start a drag and whether it may be a direct swap target.
     */
    private val selectedViews = mutableSetOf<MedalsWallItemView>()

    /**
     * One instance is shared by every item. Each drag's local state is the dragged item, as passed
     * by startItemDrag, so every callback compares it with v to tell the source from the other
     * items.
     */
    private inner class DragListener : OnDragListener {
        var hoveredView: View? = null
        override fun onDrag(v: View, event: DragEvent): Boolean {
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    // Every item receives DRAG_STARTED, but only the source hides itself, leaving
                    // the drag shadow as the visible copy.
                    if (event.localState == v) {
                        v.visibility = View.INVISIBLE
                    }
                }

                DragEvent.ACTION_DRAG_ENTERED -> {
                    // Entering the source itself clears the hover, so dropping back on the
                    // original slot does nothing.
                    hoveredView = if (event.localState != v) v else null
                }

                DragEvent.ACTION_DRAG_EXITED -> {
                    if (hoveredView == v) {
                        hoveredView = null
                    }
                }

                DragEvent.ACTION_DROP -> {
                    // The DROP event reaches the item under the finger. The recorded hover is
                    // passed on as the drop target and is never the source.
                    if (event.localState != hoveredView) {
                        hoveredView?.let {
                            handleDrop(it)
                            hoveredView = null
                        }
                    }
                }

                // ENDED is delivered whether or not a drop happened, so the hover and the source's
                // visibility are reset here.
                DragEvent.ACTION_DRAG_ENDED -> {
                    hoveredView = null
                    if (event.localState == v) {
                        v.visibility = View.VISIBLE
                    }
                }
            }
            return true
        }
    }

    private val dragListener = DragListener()

    /**
     * The parameter is the drop target; the dragged item is read from touchedView. Two
     * region-crossing cases are checked first, then a direct swap within the slot list. Example:
     * dragging slot 1 onto slot 5 gives fromPos 1 and toPos 5, so the first check matches.
     */
    private fun handleDrop(draggedView: View) {
        val fromView = touchedView as? MedalsWallItemView ?: return
        val toView = draggedView as? MedalsWallItemView ?: return
        val fromPos = medalViews.indexOf(fromView)
        val toPos = medalViews.indexOf(toView)

        // True when the source is in the top row (fromPos below 3) and the target is in the grid
        // (toPos 3 or more). If the target is empty, suspendSwapTo moves the source to the first
        // empty grid slot instead of swapping.
        if (3 in fromPos + 1..toPos) {
            if (!toView.hasMedal()) {
                launchLocked { suspendSwapTo(fromView) }
                return
            }
            // Otherwise the top flags are exchanged only if the target reports isTopMedal. The
            // source then shows as a non-top medal and the target as a top one, before falling
            // through to the swap below.
            if (!toView.isTopMedal()) return
            fromView.setMedal(fromView.medal, false)
            toView.setMedal(toView.medal, true)
        }
        // The reverse case, from grid to top. The source must report isTopMedal, or the listener
        // is told the drag is not allowed. An empty top target moves the source into the first
        // empty top slot.
        if (3 in toPos + 1..fromPos) {
            if (fromView.isTopMedal().not()) {
                medalDragCallback?.onDragNotAllowed()
                return
            }
            if (toView.hasMedal().not()) {
                launchLocked { suspendSwapTo(fromView) }
                return
            }
            fromView.setMedal(fromView.medal, true)
            toView.setMedal(toView.medal, false)
        }

        // A direct swap needs both items in medalViews, two different slots, a target that holds a
        // medal, and edit mode. The list is swapped first; then each view animates from its
        // current bounds to the other's slot rectangle over 150 ms.
        if (fromPos != -1 && toPos != -1 && fromPos != toPos) {
            if (selectedViews.indexOf(toView) != -1) {
                if (!mode.isEdit()) return
                Collections.swap(medalViews, fromPos, toPos)

                val targetRect = getItemRect(toPos)
                val fromRect = getItemRect(fromPos)

                animateSwapWithDuration(
                    fromView,
                    Rect(
                        fromView.left,
                        fromView.top,
                        fromView.right,
                        fromView.bottom
                    ), targetRect, 150
                )
                animateSwapWithDuration(
                    toView,
                    Rect(
                        toView.left,
                        toView.top,
                        toView.right,
                        toView.bottom
                    ), fromRect, 150
                )
            }
        }
    }

    /**
     * Adds or removes the item at slot pos, so pos must be a valid index into medalViews.
     */
    private fun setSelected(pos: Int, selected: Boolean) {
        if (selected) {
            selectedViews.add(medalViews[pos])
        } else {
            selectedViews.remove(medalViews[pos])
        }
    }

    init {
        // 启用子视图绘制顺序可自定义（关键）
        setChildrenDrawingOrderEnabled(true)
    }

    // 控制器接口
    var medalDragCallback: MedalActionListener? = null

    /**
     * Pushes the new mode to every existing item. Items created later by setMedals take that
     * method's mode argument instead.
     */
    var mode: Mode = Mode.MODE_NORMAL
        set(value) {
            field = value
            medalViews.forEach { it.setMode(value) }
        }

    // 尺寸大小和间距
    private val topItemWidth = dpToPx(83)
    private val topItemHeight = dpToPx(83)
    private val sideItemWidth = dpToPx(74)
    private val sideItemHeight = dpToPx(74)
    private val itemGap = dpToPx(28) // 左中右间距
    private val gridItemHeight = dpToPx(48)
    private val gridItemWidth = dpToPx(48)
    private val gridRowOffset = dpToPx(32)
    private val gridSpacing = dpToPx(17) // 九宫格内部上下左右间距

    /**
     * Discards all items and builds one per list entry, so the list size sets the slot count and a
     * null entry makes an empty slot. Entries at indexes 0 to 2 are marked as top medals.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setMedals(medalList: List<MedalInfoData?>, mode: Mode?) {
        removeAllViews()
        medalViews.clear()
        medalList.forEachIndexed { index, medal ->
            val view = MedalsWallItemView(context).also { v ->
                if (mode != null) v.setMode(mode)
                v.setMedal(medal, index < 3)
                // Deleting only acts in edit mode; removeMedal then runs the relocation on the
                // locked scope.
                v.setOnDelListener {
                    if (this@MedalsWallDragGridView.mode.isEdit()) removeMedal(v)
                }
                // Reports the item's slot as read at click time, so earlier reorders are
                // reflected. It reports only in modes where canAddMedal is true.
                v.click(1000) {
                    if (this@MedalsWallDragGridView.mode.canAddMedal()) {
                        medalDragCallback?.onMedalClicked(medalViews.indexOf(v), v.medal)
                    }
                }
                // Every item routes its touches through onItemTouch and its drag events through
                // the one shared listener.
                v.setOnTouchListener { vi, e -> onItemTouch(vi, e) }
                v.setOnDragListener(dragListener)
            }
            addView(view)
            medalViews.add(view)
        }
        updateSelectedViews()
    }

    /**
     * Empty slots and medals without an id are skipped, and repeated ids collapse into one set
     * entry.
     */
    fun getMedalIdSet(): Set<Long> {
        val list = mutableListOf<Long>()
        medalViews.forEach { v -> v.medal?.medalId?.let { list.add(it) } }
        return list.toSet()
    }

    /**
     * One entry per slot in current slot order, with null for each empty slot.
     */
    fun getMedalInfoList(): List<MedalInfoData?> {
        val list = mutableListOf<MedalInfoData?>()
        medalViews.forEach { list.add(it.medal) }
        return list
    }

    // 获取其他麦位有几枚勋章
    fun getOtherMedalSize(): Int {
        // Counts filled slots from index 3 on; getTopMedalSize counts the first three the same
        // way.
        return medalViews.drop(3).filter { it.hasMedal() }.size
    }

    // 获取上麦位有几枚勋章
    fun getTopMedalSize(): Int {
        return medalViews.take(3).filter { it.hasMedal() }.size
    }

    /**
     * Children are placed by child index. The top row holds child 1, then 0, then 2 from left to
     * right, with child 0 at the larger size; children 3 onward fill rows of five.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val parentWidth = r - l
        val childCount = childCount

        // 顶部 3 个横向居中
        val topItemsWidth =
            topItemWidth + sideItemWidth + itemGap * 2 + sideItemWidth // left + center + right
        // The row is centered. Its width is 83 + 74 + 74 dp plus two 28 dp gaps, which is 287 dp,
        // so a 360 dp wide view starts the row at about (360 − 287) / 2 = 36 dp.
        var offsetX = (parentWidth - topItemsWidth) / 2

        val positions = listOf(1, 0, 2) // 从左到右依次为子视图1、0、2
        val topCount = min(3, childCount)
        for (i in 0 until topCount) {
            val child = getChildAt(positions[i])
            // 第i位 1=topItem，0=sideItem1，2=sideItem2
            val (w, h) = if (i == 1) Pair(topItemWidth, topItemHeight)
            else Pair(sideItemWidth, sideItemHeight)
            val top = paddingTop
            val left = offsetX
            val right = offsetX + w
            val bottom = top + h
            child?.layout(left, top, right, bottom)
            offsetX += w + itemGap
        }

        if (childCount > 3) {
            // The grid starts 32 dp below the taller top item. Five 48 dp columns with four 17 dp
            // gaps make it 308 dp wide, centered the same way. Example: child 9 is grid index 6,
            // which is row 1, column 1.
            val startRowY = paddingTop +
                    max(topItemHeight, sideItemHeight) + gridRowOffset
            val gridColCount = 5 // 5个一行

            val gridTotalWidth = gridItemWidth * gridColCount + gridSpacing * (gridColCount - 1)
            var gridStartX = (parentWidth - gridTotalWidth) / 2

            var row = 0
            var col = 0
            for (i in 3 until childCount) {
                val child = getChildAt(i)
                val top = startRowY + row * (gridItemHeight + gridSpacing)
                val left = gridStartX + col * (gridItemWidth + gridSpacing)
                val right = left + gridItemWidth
                val bottom = top + gridItemHeight
                child?.layout(left, top, right, bottom)

                col++
                if (col >= gridColCount) {
                    col = 0
                    row++
                }
            }
        }
    }

    /**
     * Every child is measured at an exact fixed size. The width is taken from the spec as given,
     * and the height is computed from the child count alone, ignoring heightMeasureSpec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val childCount = childCount

        // 顶部三个item
        val topCount = min(3, childCount)
        val heights = listOf(1, 0, 2) // 子视图0为中间的大图
        for (i in 0 until topCount) {
            val child = getChildAt(heights[i]) ?: continue
            val (w, h) = if (i == 1) Pair(topItemWidth, topItemHeight)
            else Pair(sideItemWidth, sideItemHeight)
            child.measure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            )
        }

        // 最多5列九宫格
        for (i in 3 until childCount) {
            val child = getChildAt(i) ?: continue
            child.measure(
                MeasureSpec.makeMeasureSpec(gridItemWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(gridItemHeight, MeasureSpec.EXACTLY)
            )
        }

        // 最大高度
        val gridRows = (max(0, childCount - 3) + 4) / 5
        // gridRows rounds up. Thirteen children leave 10 grid items, and (10 + 4) / 5 gives 2
        // rows. The height is then 83 + 32 + 2 × (48 + 17) − 17 = 228 dp plus padding. With three
        // or fewer children, only the top row counts.
        val totalHeight = paddingTop +
                max(topItemHeight, sideItemHeight) +
                (if (gridRows > 0) gridRowOffset + gridRows * (gridItemHeight + gridSpacing) - gridSpacing else 0) +
                paddingBottom

        setMeasuredDimension(widthSize, totalHeight)
    }

    /**
     * 动画Swap，包括位置与缩放，支持外部回调
     * @param medalView 正在动画的MedalsWallItemView
     * @param fromRect 起始矩形（view当前位置）
     * @param toRect 目标矩形（view动画后需对齐的位置）
     * @param duration 动画时长
     * @param onAnimEnd 动画结束回调
     */
    private fun animateSwap(
        medalView: View,
        fromRect: Rect,
        toRect: Rect,
        duration: Long = 150L,     // 动画时长
        onAnimEnd: (() -> Unit)? = null

    ) {
        // Translation moves the view center to center, so views of different sizes line up on the
        // target slot's center rather than its corner.
        val fromCenterX = fromRect.left + fromRect.width() / 2f
        val fromCenterY = fromRect.top + fromRect.height() / 2f
        val toCenterX = toRect.left + toRect.width() / 2f
        val toCenterY = toRect.top + toRect.height() / 2f

        // Scale is the size ratio. A 74 dp side item moving into a 48 dp grid slot scales by about
        // 0.65, and a grid item moving the other way scales by about 1.54.
        val scaleX = toRect.width() / fromRect.width().toFloat()
        val scaleY = toRect.height() / fromRect.height().toFloat()

        // 1. cancel上次动画
        medalView.animate().cancel()

        // 2. 平移、缩放到目标位置，并设置主视图动画结束时执行layout
        medalView.animate()
            .translationX(toCenterX - fromCenterX)
            .translationY(toCenterY - fromCenterY)
            .scaleX(scaleX)
            .scaleY(scaleY)
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                snapViewToRect(medalView, toRect)
            }
            .setDuration(duration)
            .withEndAction {
                requestLayoutThen(medalView, onAnimEnd)
            }
            .start()

        // ====== 修复Del按钮缩放导致的偏移 ======
        (medalView as? MedalsWallItemView)?.binding?.viewDel?.let { delView ->
            // 动画过程中抵消缩放偏移
            val delOffsetX: Float
            val delOffsetY: Float
            // The delete button is counter-scaled by 1 / scale and shifted by half the size
            // change. Example: at scale 0.5, a 20 px wide button gets delOffsetX = −20 × 0.5 / 2 =
            // −5 px.
            if (scaleX in 0f..1f) {
                // 缩小时抵消偏移
                delOffsetX = -(delView.width) * (1 - scaleX) / 2
                delOffsetY = (delView.height) * (1 - scaleY) / 2
            } else {
                // 放大时倒过来推移
                delOffsetX = (delView.width) * (1 - 1 / scaleX) / 2
                delOffsetY = -(delView.height) * (1 - 1 / scaleY) / 2
            }
            // No duration is set on this animator, so it runs at the animator's default length
            // rather than the duration argument.
            delView.animate()
                .translationX(delOffsetX)
                .translationY(delOffsetY)
                .scaleX(1f / scaleX)
                .scaleY(1f / scaleY)
                .start()
        }
    }

    // 辅助方法：布局请求完成后执行回调
    private fun requestLayoutThen(view: View, onComplete: (() -> Unit)?) {
        // onComplete runs right after the layout request, before the new layout pass takes place.
        view.requestLayout()
        onComplete?.invoke()
    }

    /**
     * 同步view的layout并重置translation/scale
     * @param view 待归位的View
     * @param toRect 目标layoutRect
     */
    private fun snapViewToRect(view: View, toRect: Rect) {
        // 设置layout
        view.layout(toRect.left, toRect.top, toRect.right, toRect.bottom)
        // 重置动画属性
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    /**
     * selectedView becomes the drag's local state, which DragListener compares against. API 24 and
     * later use startDragAndDrop; older releases use the deprecated startDrag.
     */
    private fun startItemDrag(view: View, selectedView: Any) {
        if (!mode.isEdit()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(null, View.DragShadowBuilder(view), selectedView, 0)
        } else {
            @Suppress("DEPRECATION")
            view.startDrag(null, View.DragShadowBuilder(view), selectedView, 0)
        }
    }

    /**
     * Each block runs only after the previous one releases the mutex. Cancellation is rethrown so
     * cancelScope still stops the work; any other exception is swallowed, so one failure does not
     * end the scope.
     */
    private fun launchLocked(block: suspend () -> Unit) {
        scope.launch {
            mutex.withLock {
                try {
                    block()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Each pair (a, b) animates the view now in slot b to slot a's rectangle. All animations run
     * together, and the call waits for them. The last pair runs with a duration of 0. Afterwards
     * every pair except the last is applied as a list swap, in order.
     */
    private suspend fun animateSwapsParallel(swapList: List<Pair<Int, Int>>) {
        coroutineScope {
            val animDeferredList = swapList.mapIndexed { i, (_, from) ->
                val fromView = medalViews[from]
                val toView = medalViews[swapList[i].first]
                val toRect = getItemRect(medalViews.indexOf(toView))
                async {
                    val fromRect = Rect(
                        fromView.left,
                        fromView.top,
                        fromView.right,
                        fromView.bottom,
                    )
                    animateSwapSuspend(
                        fromView,
                        fromRect,
                        toRect,
                        if (i == swapList.size - 1) 0 else 150,
                    )
                }
            }
            // Example: pairs (0,1), (1,2), (2,0) over [A, B, C] send B to slot 0, C to slot 1 and
            // A to slot 2. The two swaps then turn the list into [B, A, C] and then [B, C, A],
            // matching what was drawn.
            animDeferredList.awaitAll()
        }
        // 所有动画完成，统一交换数据
        swapList.take(swapList.size - 1).forEach { (from, to) ->
            Collections.swap(medalViews, from, to)
        }
        updateSelectedViews()
    }

    /**
     * Rebuilds the set from scratch, adding each item that holds a medal.
     */
    private fun updateSelectedViews() {
        selectedViews.clear()
        medalViews.forEachIndexed { index, medal ->
            setSelected(index, medal.hasMedal())
        }
    }

    /**
     * Goes through launchLocked, so a deletion waits for any swap chain that is still running.
     */
    private fun removeMedal(medalView: MedalsWallItemView) {
        launchLocked {
            relocateMedal(medalView)
        }
    }

    // 清空勋章后，将同区域后面的勋章依次前移
    private suspend fun relocateMedal(medalView: MedalsWallItemView) {
        // Does nothing for an item that is no longer in the list or is already empty. The counts
        // are taken before the medal is cleared, so the chain ends at the last filled slot of the
        // region.
        val pos = medalViews.indexOf(medalView)
        if (pos == -1 || !medalView.hasMedal()) return

        val topMedalInfoList = medalViews.take(3).filter { it.hasMedal() }
        val sideMedalInfoList = medalViews.drop(3).filter { it.hasMedal() }
        val swapList = mutableListOf<Pair<Int, Int>>()
        medalView.setMedal(null)
        if (pos < 3) {
            // In the top row, each later slot moves up by one and the cleared item goes to the
            // last filled top slot. Example: with three top medals, deleting slot 0 gives (0,1),
            // (1,2), (2,0). Deleting the only top medal gives just (0,0).
            for (i in pos until topMedalInfoList.size - 1) {
                swapList.add(i to i + 1)
            }
            swapList.add(topMedalInfoList.size - 1 to pos)
            animateSwapsParallel(swapList)
            return
        }
        // In the grid, size + 2 is the index of the last filled slot when grid medals occupy the
        // slots from 3 with no gaps. Example: with four grid medals in slots 3 to 6, deleting slot
        // 4 gives (4,5), (5,6), (6,4).
        for (i in pos until sideMedalInfoList.size + 2) {
            swapList.add(i to i + 1)
        }
        swapList.add(sideMedalInfoList.size + 2 to pos)
        animateSwapsParallel(swapList)
    }

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchedView: View? = null
    /**
     * Only items in selectedViews, i.e. those holding a medal, can start a drag, and only in edit
     * mode. A move counts once it exceeds dpToPx(30) on either axis.
     */
    private fun isDragMoved(event: MotionEvent): Boolean {
        // touchedView is set by onItemTouch on ACTION_DOWN before this check is consulted.
        val pos = selectedViews.indexOf(touchedView)
        val canDrag = pos != -1 && mode.isEdit()
        if (!canDrag) return false

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                false
            }

            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the down point in the item's own coordinates.
                val dx = abs(event.x - touchDownX)
                val dy = abs(event.y - touchDownY)
                // 阈值控制
                dx > dpToPx(30) || dy > dpToPx(30)
            }

            else -> false
        }
    }

    /**
     * Returning true for DOWN keeps the gesture's later MOVE and UP events coming to this item.
     * Once a MOVE passes the threshold, the platform drag starts.
     */
    private fun onItemTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchedView = v
                touchDownX = event.x
                touchDownY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragMoved(event)) {
                    startItemDrag(v, v)
                    return true
                }
                return false
            }

            MotionEvent.ACTION_UP -> {
                // isDragMoved returns false for ACTION_UP, so every UP delivered here calls
                // performClick.
                if (!isDragMoved(event)) {
                    v.performClick()
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * Computes a slot's rectangle with the same arithmetic as onLayout, using the view's current
     * width. This lets an animation target a slot whichever item currently fills it.
     */
    private fun getItemRect(index: Int): Rect {
        // 标准化各行列的排布
        val parentWidth = width
        val itemWidth: Int
        val itemHeight: Int
        val left: Int
        val top: Int
        if (index < 3) { // top 区
            val topSpace = paddingTop
            val topRowTotalWidth = sideItemWidth + itemGap + topItemWidth + itemGap + sideItemWidth
            val startX = (parentWidth - topRowTotalWidth) / 2
            // Slot 0 is the larger center item, slot 1 the left item and slot 2 the right item,
            // matching the child order 1, 0, 2 in onLayout.
            when (index) {
                0 -> { // 中
                    itemWidth = topItemWidth
                    itemHeight = topItemHeight
                    left = startX + sideItemWidth + itemGap
                    top = topSpace
                }

                1 -> { // 左
                    itemWidth = sideItemWidth
                    itemHeight = sideItemHeight
                    left = startX
                    top = topSpace
                }

                2 -> { // 右
                    itemWidth = sideItemWidth
                    itemHeight = sideItemHeight
                    left = startX + sideItemWidth + itemGap + topItemWidth + itemGap
                    top = topSpace
                }

                else -> {
                    itemWidth = sideItemWidth
                    itemHeight = sideItemHeight
                    left = startX
                    top = topSpace
                }
            }
        } else {
            // Grid slots follow row-major order: slot 10 is grid index 7, which is row 1, column
            // 2.
            val RowStartY = paddingTop +
                    max(topItemHeight, sideItemHeight) + gridRowOffset
            val gridColCount = 5
            val gridTotalWidth = gridItemWidth * gridColCount + gridSpacing * (gridColCount - 1)
            val gridStartX = (parentWidth - gridTotalWidth) / 2
            val gridIdx = index - 3
            val row = gridIdx / gridColCount
            val col = gridIdx % gridColCount
            itemWidth = gridItemWidth
            itemHeight = gridItemHeight
            left = gridStartX + col * (itemWidth + gridSpacing)
            top = RowStartY + row * (itemHeight + gridSpacing)
        }
        return Rect(left, top, left + itemWidth, top + itemHeight)
    }

    companion object {

        /**
         * Parcelled by constant name. Reading it back calls valueOf, which throws if the stored
         * name is null or unknown.
         */
        enum class MedalPos : Parcelable {
            TOP, OTHER;

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MedalPos> =
                    object : Parcelable.Creator<MedalPos> {
                        override fun createFromParcel(`in`: Parcel): MedalPos {
                            return valueOf(`in`.readString()!!)
                        }

                        override fun newArray(size: Int): Array<MedalPos?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * MODE_EDIT allows drags, deletes and direct swaps. MODE_NORMAL and MODE_EDIT both report
         * item clicks. MODE_OTHER allows none of these.
         */
        enum class Mode {
            MODE_EDIT, MODE_NORMAL, MODE_OTHER;

            fun isEdit(): Boolean = this == MODE_EDIT

            fun canAddMedal(): Boolean = this == MODE_NORMAL || this == MODE_EDIT
        }
    }

    /**
     * Suspends until animateSwap invokes its completion callback. The handler passed to resume
     * does nothing if the coroutine was already cancelled.
     */
    private suspend fun animateSwapSuspend(
        view: View,
        fromRect: Rect,
        toRect: Rect,
        duration: Long
    ) = suspendCancellableCoroutine { cont ->
        animateSwap(view, fromRect, toRect, duration) {
            cont.resume(Unit) { _: Throwable -> }
        }
    }

    /**
     * A form with no completion callback, used by handleDrop for direct swaps.
     */
    private fun animateSwapWithDuration(
        view: View,
        fromRect: Rect,
        toRect: Rect,
        duration: Long = 150L
    ) {
        animateSwap(view, fromRect, toRect, duration)
    }

    /**
     * Moves the medal in the given item across regions. A top medal goes to the first empty grid
     * slot, and a grid medal goes to the first empty top slot. Its top flag is flipped first; then
     * a single chain of pairs both carries it over and closes the gap it leaves.
     */
    private suspend fun suspendSwapTo(medalInfo: MedalsWallItemView) {
        var pos = medalViews.indexOf(medalInfo)

        val swapList = mutableListOf<Pair<Int, Int>>()
        val topMedalViews = medalViews.take(3)
        val sideMedalViews = medalViews.drop(3)
        val firstBlankTop = topMedalViews.indexOfFirst { it.hasMedal().not() }
        val firstBlankSide = sideMedalViews.indexOfFirst { it.hasMedal().not() } + 3
        val topMedalInfoList = topMedalViews.filter { it.hasMedal() }
        val sideMedalInfoList = sideMedalViews.filter { it.hasMedal() }
        if (pos < 3) {
            // 顶部勋章移到其他区的第一个空位
            medalInfo.setMedal(medalInfo.medal, false)
            // Example: top [A, B, C] with slot 3 empty, moving A, gives pairs (3,0), (0,1), (1,2),
            // (2,3). A animates to slot 3, B and C shift left, and the empty item E lands in slot
            // 2. The swaps turn the list into [B, C, E, A].
            swapList.add(firstBlankSide to pos)
            for (i in pos until topMedalInfoList.size - 1) {
                swapList.add(i to i + 1)
            }
            swapList.add(topMedalInfoList.size - 1 to firstBlankSide)
            animateSwapsParallel(swapList)
        } else {
            medalInfo.setMedal(medalInfo.medal, true)
            // Mirrors the top case. The grid item fills firstBlankTop, grid medals after it move
            // back by one, and the empty top item takes the last filled grid slot.
            swapList.add(firstBlankTop to pos)
            for (i in pos until sideMedalInfoList.size + 2) {
                swapList.add(i to i + 1)
            }
            swapList.add(sideMedalInfoList.size + 2 to firstBlankTop)
            animateSwapsParallel(swapList)
        }
    }

    /**
     * Fills slots one list entry at a time, in order, starting at the first empty slot of the
     * chosen region, and applies the current mode to each. Filling continues past the region's end
     * and over slots that already hold a medal. Entries beyond the last slot are dropped by
     * getOrNull. Example: if the first empty top slot is 1, three medals fill slots 1, 2 and 3,
     * each flagged as top.
     */
    fun replaceMedals(medalList: List<MedalInfoData>, pos: MedalPos) {
        var blankIndex = -1
        when (pos) {
            MedalPos.TOP -> {
                for ((i, medal) in medalViews.take(3).withIndex()) {
                    if (medal.hasMedal().not()) {
                        blankIndex = i
                        break
                    }
                }
            }

            else -> {
                for ((i, medal) in medalViews.drop(3).withIndex()) {
                    if (medal.hasMedal().not()) {
                        blankIndex = i
                        break
                    }
                }
                // Converts the grid-relative index into a slot index.
                if (blankIndex != -1) blankIndex += 3
            }
        }
        if (blankIndex == -1) return
        for ((i, medal) in medalList.withIndex()) {
            medalViews.getOrNull(i + blankIndex)?.let {
                it.setMedal(medal, pos == MedalPos.TOP)
                it.setMode(mode)
            }
        }
        updateSelectedViews()
    }


    /**
     * Cancels the scope's job. A running block stops at its next suspension point, and later
     * launchLocked calls run nothing.
     */
    fun cancelScope() {
        scope.cancel()
    }
}
