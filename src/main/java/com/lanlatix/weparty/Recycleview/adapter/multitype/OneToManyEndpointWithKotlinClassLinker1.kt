/*
 * Adapts a DecorApi into a function from position and item to a Java ItemViewDelegate class, by
 * asking binderKClass for the KClass and returning its java class.
 */
package com.lanlatix.weparty.Recycleview.adapter.multitype

import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.DecorApi
import com.drakeet.multitype.ItemViewDelegate as ItemViewBinderBase

internal class OneToManyEndpointWithKotlinClassLinker1<T : Any>(private val classLinker : DecorApi<T>) : (Int, T) -> Class<out ItemViewBinderBase<T, *>> {
    override fun invoke(p1: Int, p2: T): Class<out ItemViewBinderBase<T, *>> {
        return classLinker.binderKClass(p1, p2).java
    }
}
