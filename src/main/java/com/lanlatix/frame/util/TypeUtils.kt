package com.lanlatix.frame.util

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/** The type argument at index, a wildcard's lower bound in place of the wildcard. */
fun getParameterLowerBound(index: Int, type: ParameterizedType): Type {
    val arg = type.actualTypeArguments[index]
    return if (arg is WildcardType && arg.lowerBounds.isNotEmpty()) arg.lowerBounds[0] else arg
}

/** The type argument at index, a wildcard's upper bound in place of the wildcard. */
fun getParameterUpperBound(index: Int, type: ParameterizedType): Type {
    val arg = type.actualTypeArguments[index]
    return if (arg is WildcardType) arg.upperBounds[0] else arg
}

fun getRawType(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as Class<*>
    is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
    is WildcardType -> getRawType(type.upperBounds[0])
    else -> Any::class.java
}

/** Whether the type names a type variable or wildcard anywhere, leaving no concrete type. */
fun Type.hasUnresolvableType(): Boolean = when (this) {
    is Class<*> -> false
    is ParameterizedType -> actualTypeArguments.any { it.hasUnresolvableType() }
    is GenericArrayType -> genericComponentType.hasUnresolvableType()
    is TypeVariable<*>, is WildcardType -> true
    else -> true
}
