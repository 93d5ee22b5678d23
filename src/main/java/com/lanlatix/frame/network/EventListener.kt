package com.lanlatix.frame.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Listens to the socket's notify messages of one uri; the data of each is decoded into T.
 */
interface EventListener<T> {

    /** The uri of the notify messages this listener takes. */
    fun getEventKey(): String

    /** Whether this listener takes the decoded data. */
    fun accept(data: T?): Boolean = data != null

    fun onEvent(data: T)

    companion object {
        /** The class that the listener's T stands for, read from the type it implements. */
        fun getDataClass(listener: EventListener<*>): Class<*> {
            var cls: Class<*>? = listener.javaClass
            while (cls != null) {
                for (type in cls.genericInterfaces) {
                    dataClassOf(type)?.let { return it }
                }
                cls.genericSuperclass?.let { type -> dataClassOf(type)?.let { return it } }
                cls = cls.superclass
            }
            return Any::class.java
        }

        private fun dataClassOf(type: Type): Class<*>? {
            if (type !is ParameterizedType || type.rawType != EventListener::class.java) return null
            val arg = type.actualTypeArguments[0]
            return when (arg) {
                is Class<*> -> arg
                is ParameterizedType -> arg.rawType as Class<*>
                else -> null
            }
        }
    }
}
