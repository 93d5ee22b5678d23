package com.lanlatix.weparty.commonui.recycleview.adapter.multitype

import com.drakeet.multitype.ItemViewDelegate

/** Picks, by position and item, the Java class of the binder that shows the item. */
interface LazyValue<T> {
    fun binderClass(index: Int, value: T): Class<out ItemViewDelegate<T, *>>
}
