package com.lanlatix.weparty.commonui.recycleview.adapter.multitype

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * Creates and binds the rows of one item class in a multi-type adapter.
 */
abstract class MultiTypeBinder<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>()
