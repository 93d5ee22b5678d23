/*
 * A base view that drives danmaku from one endless 1000 ms ValueAnimator. Every animation frame
 * calls updateRows, and every repeat calls onAnimationCycle, where subclasses take entities from
 * entityPriorityQueue. addEntity queues an entity and starts the animator. Attaching the view, or
 * making it visible, also starts the animator. Detaching the view, hiding it, or calling
 * clearEntities ends it.
 */
package com.lanlatix.weparty.room.danmaku.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.danmaku.DanmakuCallback
import app.danmaku2.DanmakuEntity
import java.util.TreeMap

/**
 * [updateRows]每次动画的间隔时间内更新所有行弹幕的位移
 * [onAnimationCycle]每次动画循环结束填充弹幕
 */
abstract class BaseDanmakuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The animated 1..1000 value is never read here. Only the 1000 ms period matters, so
     * onAnimationCycle runs about once per second.
     */
    private val animator = ValueAnimator.ofInt(1, 1000).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        addUpdateListener {
            updateRows()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                onAnimationCycle()
            }
        })
    }

    /**
     * Keyed by tempId, so an entity with a duplicate tempId replaces the earlier one. TreeMap
     * keeps string-key order, so pollFirstEntry takes the smallest key first, not the oldest
     * entry.
     */
    val entityPriorityQueue = TreeMap<String, DanmakuEntity<out DanmakuCallback>>()

    protected open fun startAnimator() {
        if (!animator.isStarted) {
            animator.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start() // 自动开始循环动画
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animator.isStarted) {
            animator.end()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The visibility argument belongs to changedView, which may be an ancestor, so hiding a
        // parent also stops the animation.
        if (visibility == View.VISIBLE) {
            if (!animator.isStarted) {
                animator.start()
            }
        } else {
            if (animator.isStarted) {
                animator.end()
            }
        }
    }

    /**
     * 弹幕状态每一帧的动画变化更新（弹幕移动）
     */
    protected abstract fun updateRows()

    /**
     * 每一轮动画末（每轮动画结束和第一轮动画开始接壤）
     */
    protected abstract fun onAnimationCycle()

    open fun addEntity(entity: DanmakuEntity<out DanmakuCallback>) {
        // Started before the entity is stored, so a queue that clearEntities emptied and stopped
        // begins cycling again.
        startAnimator()
        entityPriorityQueue[entity.tempId] = entity
    }

    /**
     * The animator stays ended until addEntity, attach or a visibility change restarts it.
     */
    open fun clearEntities() {
        entityPriorityQueue.clear()
        if (animator.isStarted) {
            animator.end()
        }
    }
}
