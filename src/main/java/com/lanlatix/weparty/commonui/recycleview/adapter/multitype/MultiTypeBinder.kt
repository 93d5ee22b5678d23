package com.lanlatix.weparty.commonui.recycleview.adapter.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * Creates and binds the rows of one item class in a multi-type adapter.
 */
abstract class MultiTypeBinder<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {
    /** Makes a row; a binder overrides this or [onCreateViewHolder]. */
    open fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
        throw UnsupportedOperationException("${javaClass.name} makes no rows")

    /** Shows [item] in [holder]; a binder overrides this, [bindViewHolder], [bind] or [onBindViewHolder]. */
    open fun bindItem(holder: VH, item: T) = bindViewHolder(holder, item)

    /** The name some binders give [bindItem]. */
    open fun bindViewHolder(holder: VH, item: T) = bind(holder, item)

    /** The name some binders give [bindItem]. */
    open fun bind(holder: VH, item: T) {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH = createViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: VH, item: T) = bindItem(holder, item)
}
