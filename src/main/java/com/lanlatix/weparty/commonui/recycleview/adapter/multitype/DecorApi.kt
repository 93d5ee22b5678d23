package com.lanlatix.weparty.commonui.recycleview.adapter.multitype

import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

/** Picks, by position and item, the Kotlin class of the binder that shows the item. */
interface DecorApi<T> {
    fun binderKClass(index: Int, value: T): KClass<out ItemViewDelegate<T, *>>
}
