package com.lanlatix.weparty.commonui.recycleview.adapter

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands the differ's updates of [MultiTypeListAdapter] on to the adapter. With notifyOnChange
 * false nothing is notified (the owner refreshes the list itself); with detectMoves false a move
 * is shown as a change of both positions.
 */
class BaseViewModel(
    private val adapter: RecyclerView.Adapter<*>,
    private val notifyOnChange: Boolean,
    private val detectMoves: Boolean,
) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        if (notifyOnChange) adapter.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        if (notifyOnChange) adapter.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        if (!notifyOnChange) return
        if (detectMoves) {
            adapter.notifyItemMoved(fromPosition, toPosition)
        } else {
            adapter.notifyItemChanged(fromPosition)
            adapter.notifyItemChanged(toPosition)
        }
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        if (notifyOnChange) adapter.notifyItemRangeChanged(position, count, payload)
    }
}
