/*
 * Stacks ROW_COUNT DanmakuRowViews at equal heights and moves all of them each frame. Once per
 * animator cycle it places queued entities into randomly chosen rows that have room, but only
 * while the total number of items across all rows stays below MAX_DANMAKU_COUNT.
 */
package com.lanlatix.weparty.room.danmaku.view

import android.content.Context
import android.util.AttributeSet
import kotlin.random.Random

/**
 * [MAX_DANMAKU_COUNT]是所有行弹幕项的总数上限
 */
class DanmakuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDanmakuView(context, attrs) {

    private val rowViews = mutableListOf<DanmakuRowView>()

    override fun updateRows() {
        rowViews.forEach {
            it.moveChildren()
        }
    }

    /**
     * The total counts children in every row, including pending invisible ones. At 10 or more
     * items, no row is offered even if some have room.
     */
    private fun findAvailableRows(): List<DanmakuRowView> {
        var totalChildCount = 0
        return rowViews.filter {
            totalChildCount += it.childCount
            it.hasRoomAtEnd()
        }.takeIf {
            // 如果总弹幕项数据量小于数量限制，可以填充一次，否则不填充。
            totalChildCount < MAX_DANMAKU_COUNT
        } ?: emptyList()
    }

    override fun onAnimationCycle() {
        if (entityPriorityQueue.isEmpty()) {
            return
        }
        // 每轮最多尝试填充 ROW_COUNT + 1 条弹幕
        repeat(ROW_COUNT + 1) {
            // Free rows are recomputed on each pass. A row that just received an invisible item
            // stops qualifying, and the loop ends early once none remain.
            val availableRows = findAvailableRows().takeIf { it.isNotEmpty() } ?: return
            val index = Random.nextInt(0, availableRows.size)

            val entity = entityPriorityQueue.pollFirstEntry()?.value ?: return
            availableRows.getOrNull(index)?.addDanmaku(entity)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rows already exist after a re-attach, so they are not added a second time.
        if (childCount > 0) {
            return
        }

        repeat(ROW_COUNT) {
            DanmakuRowView(context).also {
                rowViews.add(it)
                addView(it)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // 手动计算每个 DanmakuRowView 的位置和大小
        val rowHeight = measuredHeight / childCount // 每行的高度
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childTop = i * rowHeight
            child.layout(0, childTop, measuredWidth, childTop + rowHeight) // 手动定义行子项的位置
        }
    }

    companion object {
        private const val ROW_COUNT = 6
        private const val MAX_DANMAKU_COUNT = 10
    }
}
