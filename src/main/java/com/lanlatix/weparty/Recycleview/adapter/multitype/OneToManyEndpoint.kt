/*
 * Lets a caller pick an ItemViewDelegate class for each position and item, either as a LazyValue
 * or as a Kotlin lambda returning a KClass. The lambda is converted to Java classes and wrapped in
 * a LazyValue, so implementers only handle setLinker(LazyValue).
 */
package com.lanlatix.weparty.Recycleview.adapter.multitype

import com.drakeet.multitype.ItemViewDelegate as ItemViewBinderBase
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.LazyValue
import kotlin.reflect.KClass

interface OneToManyEndpoint<T> {
    fun setLinker(linker: LazyValue<T>)
    fun setLinker(classLinker: (Int, T) -> KClass<out ItemViewBinderBase<T, *>>) {
        setJavaClassLinker { index, clazz -> classLinker(index, clazz).java }
    }

    private fun setJavaClassLinker(classLinker: (Int, T) -> Class<out ItemViewBinderBase<T, *>>) {
        setLinker(object : LazyValue<T> {
            override fun binderClass(index: Int, value: T): Class<out ItemViewBinderBase<T, *>> {
                return classLinker(index, value)
            }
        })
    }
}
