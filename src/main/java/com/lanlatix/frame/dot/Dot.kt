/*
 * Keeps a tree of badge dots in which a parent's entity is recomputed from its children through a
 * MediatorLiveData. show and hide set an entity directly. While the parent is observed, any child
 * change runs collectChildren, which merges the children into one count, text or state entity. The
 * children list must match the mediator's sources, and the init block, addChildren and
 * removeChildren keep the two in step.
 */
package com.lanlatix.frame.dot

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.util.isMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Dot处理类
 *
 * @param tag Tag标识
 */
open class Dot(
    val children: ArrayList<Dot>,
    val tag: String = "Dot",
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    private val coroutineScope = CoroutineScope(Job() + Dispatcher.getMainDispatcher())
    private val mutableEntity = MediatorLiveData<DotEntity>()
    val entityLiveData: LiveData<DotEntity> = mutableEntity

    val entity: DotEntity?
        get() = mutableEntity.value

    // 子节点状态变化时重新汇总
    private val observer: Observer<DotEntity> by lazy { Observer<DotEntity> { collectChildren() } }

    init {
        for (child in children) {
            mutableEntity.addSource(child.mutableEntity, observer)
        }
    }

    @CallSuper
    fun show(dot: DotEntity) {
        DotLog.v("show, dot:$dot")
        postEntity(dot)
    }

    @CallSuper
    fun hide() {
        DotLog.v("hide, dot:$entity")
        // With no entity yet, hide does nothing; otherwise it sets isShow to false on the same
        // object and reposts it.
        entity?.let {
            it.isShow = false
            postEntity(it)
        }
    }

    /** Shows [dot] (a count, text or state) as this dot's entity. */
    fun post(dot: DotEntity) = show(dot)

    fun addChildren(dot: Dot) {
        DotLog.v("addChildren, dot:${dot.entity}")
        children.add(dot)
        mutableEntity.addSource(dot.entityLiveData, observer)
        collectChildren()
    }

    fun removeChildren(dot: Dot) {
        DotLog.v("removeChildren, dot:${dot.entity}")
        children.remove(dot)
        mutableEntity.removeSource(dot.entityLiveData)
        collectChildren()
    }

    /**
     * setValue is only allowed on the main thread, so other threads use postValue, which delivers
     * later and keeps only the last of several pending posts.
     */
    private fun postEntity(entity: DotEntity?) {
        if (isMainThread()) {
            mutableEntity.value = entity
        } else {
            mutableEntity.postValue(entity)
        }
    }

    private fun collectChildren() {
        // A node without children reposts its own entity instead of clearing it.
        if (children.isEmpty()) {
            DotLog.d("collectChildren, children is empty, dot:$entity")
            entity?.run { postEntity(this) }
            return
        }

        var count = 0
        var text = ""
        var normalShow = false
        // Example: shown children DotCount(2), DotCount(3) and DotText("new") give count 5. Null
        // or other entities are skipped, and only the first shown text is kept.
        children.forEach {
            val entity = it.entity
            if (entity is DotCount) {
                if (entity.isShow) {
                    count += entity.count
                }
            } else if (entity is DotText) {
                if (entity.isShow && text.isEmpty()) {
                    text = entity.text
                }
            } else if (entity is DotState) {
                if (normalShow || entity.isShow) {
                    normalShow = true
                }
            }
        }
        DotLog.v("collectChildren, num:$count, text:$text, normalShow:$normalShow")

        // Count wins over text and text over state, so with nothing shown the result is
        // DotState(false).
        if (count > 0) {
            postEntity(DotCount(count))
        } else if (text.isNotEmpty()) {
            postEntity(DotText(text, true))
        } else {
            postEntity(DotState(normalShow))
        }
    }
}
