package com.lanlatix.weparty.commonui.recycleview.adapter

import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.OneToManyFlow
import kotlin.reflect.KClass

/**
 * The multi-type adapter: each item is shown by the binder registered for its class
 * (multitype's engine). Subclasses may keep the list elsewhere by overriding [getCurrentList] and
 * [setList], which back [items].
 */
open class RecyclerAdapter(items: List<Any> = emptyList()) : MultiTypeAdapter(items) {
    private var list: List<Any> = items

    open fun getCurrentList(): List<Any> = list

    /** The shown items, as callers read them ([getCurrentList]). */
    val currentList: List<Any> @JvmName("currentListOf") get() = getCurrentList()

    open fun setList(value: List<Any>) {
        list = value
    }

    override var items: List<Any>
        get() = getCurrentList()
        set(value) = setList(value)

    /** Holds the given list itself (a caller may remove from it and notify), as multitype does. */
    fun setItems(items: Collection<Any>) {
        setList(items as? List<Any> ?: items.toList())
    }

    /** Registers several binders for one class; the linker then picks one per item. */
    fun <T : Any> registerOneToMany(clazz: KClass<T>): OneToManyFlow<T> = register(clazz)
}
