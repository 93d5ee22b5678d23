package com.lanlatix.frame.util

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/** The class that this type erases to: `List<String>` gives List, `T : Foo` gives Foo. */
fun Type.rawClass(): Class<*>? = when (this) {
    is Class<*> -> this
    is ParameterizedType -> rawType.rawClass()
    is GenericArrayType -> genericComponentType.rawClass()?.let { java.lang.reflect.Array.newInstance(it, 0).javaClass }
    is WildcardType -> upperBounds.firstOrNull()?.rawClass()
    is TypeVariable<*> -> bounds.firstOrNull()?.rawClass()
    else -> null
}
