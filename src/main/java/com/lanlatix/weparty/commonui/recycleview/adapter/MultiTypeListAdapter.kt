/*
 * An adapter that keeps its own editable itemList and, after each change, sends a copy of it to an
 * AsyncListDiffer. The differ diffs on a shared pool and hands the updates to a BaseViewModel
 * built from this adapter. getItem and getItemCount read the differ's list, which trails itemList
 * until the diff commits, while getSize and indexOfItem read itemList at once. On each commit the
 * listener runs onCurrentListChanged and then commitCallback.
 */
package com.lanlatix.weparty.commonui.recycleview.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

open class MultiTypeListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T> = FamilyJoinApplyItem(),
    private val notifyOnChange: Boolean = true,
    private val detectMoves: Boolean = false,
) : RecyclerAdapter() {
    /**
     * Invoked with the previous and current lists after onCurrentListChanged, on each commit.
     */
    private var commitCallback: ((List<T>, List<T>) -> Unit)? = null

    companion object {
        /**
         * One pool is shared by all instances: two core threads with an unbounded queue, and core
         * threads may exit after a minute idle.
         */
        private var backgroundExecutor = ThreadPoolExecutor(2, 2, 1, TimeUnit.MINUTES, LinkedBlockingQueue()).apply {
            allowCoreThreadTimeOut(true)
        }
        fun getBackgroundExecutor(): ThreadPoolExecutor {
            return backgroundExecutor
        }
    }

    /**
     * 列表数据
     */
    val itemList = mutableListOf<T>()
    private var generation = AtomicInteger(0)

    private val listChangeListener = AsyncListDiffer.ListListener<T> { previousList, currentList ->
        onCurrentListChanged(previousList, currentList)
        commitCallback?.invoke(previousList, currentList)
    }

    /**
     * The differ is built on first access without locking, and its diffing runs on the shared
     * pool.
     */
    open val differ : AsyncListDiffer<T> by lazy(LazyThreadSafetyMode.NONE) {
        val config =  AsyncDifferConfig.Builder(diffCallback)
            .setBackgroundThreadExecutor(getBackgroundExecutor())
            .build()

        val cur = AsyncListDiffer(BaseViewModel(this, notifyOnChange, detectMoves), config)
        cur.addListListener(listChangeListener)
        return@lazy cur
    }

    /** [submitList] under the name the family square's reward row calls it by. */
    fun submitItems(list: List<T>) = submitList(list)

    fun submitList(list: List<T>, force: Boolean = false, committed: () -> Unit = {}) {
        if (force) {
            itemList.clear()
            // Submitting null first empties the shown list, so the new items are inserted whole
            // rather than diffed against the old ones. itemList is refilled only in the callback,
            // after that commit.
            differ.submitList(null){
                itemList.addAll(list)
                submitInner(committed)
            }
        } else {
            itemList.clear()
            itemList.addAll(list)
            submitInner(committed)
        }
    }

    fun getItem(position: Int) : T? {
        val list = differ.currentList
        // An out-of-range position returns null instead of throwing, for example while the differ
        // still shows an older, shorter list.
        return if (position in 0 until list.size) {
            list[position]
        } else null
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun add(element: T){
        itemList.add(element)
        submitInner()
    }

    fun addAll(list: List<T>) {
        itemList.addAll(list)
        submitInner()
    }

    fun removeRange(start: Int, count: Int) {
        // Invalid ranges are ignored: start 3 with count 2 on 4 items needs 5 <= 4, which fails,
        // so nothing changes and nothing is submitted.
        if (count > 0 && start >= 0 && start + count <= itemList.size) {
            // Clearing the subList removes the range from itemList in place.
            itemList.subList(start, start + count).clear()
            submitInner()
        }
    }

    fun removeFirst(count : Int = 1) {
        removeRange(0, count)
    }

    fun set(i: Int, t: T){
        // Removing and then adding at i replaces element i; i must be in bounds or removeAt
        // throws.
        itemList.removeAt(i)
        itemList.add(i, t)
        submitInner()
    }

    fun addAt(index: Int, t: T) {
        itemList.add(index, t)
        submitInner()
    }

    fun remove(t: T) {
        // Only the first equal element is removed, and a submit happens even when nothing matched.
        itemList.remove(t)
        submitInner()
    }

    fun addFirst(t: T) {
        addAt(0, t)
    }

    // 清空数据
    fun clear() {
        itemList.clear()
        submitInner()
    }

    fun getSize() : Int {
        return itemList.size
    }

    fun indexOfItem(element: T): Int {
        return itemList.indexOf(element)
    }

    /**
     * Uses equals through indexOf on itemList, not on the differ's list.
     */
    operator fun contains(value: T) = indexOfItem(value) != -1

    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
        /* no-op */
    }

    fun getTypedCurrentList() : MutableList<T> {
        return differ.currentList
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCurrentList(): List<Any> {
        return differ.currentList as List<Any>
    }

    @Suppress("UNCHECKED_CAST")
    override fun setList(value: List<Any>) {
        // This goes through the normal, non-forced submit.
        submitList(value as List<T>)
    }

    fun submitInner(committed: () -> Unit = {}) {
        // toList copies itemList, so later edits do not change the list being diffed; committed
        // runs once this copy is shown.
        differ.submitList(itemList.toList()) { committed() }
    }
}
