package com.lanlatix.frame.util

/** Calls a method that may not be on the device's class path; null when it is not there or fails. */
object ReflectUtil {
    fun invokeStatic(className: String, method: String, paramTypes: Array<Class<*>>, vararg args: Any?): Any? =
        try {
            Class.forName(className).getMethod(method, *paramTypes).invoke(null, *args)
        } catch (e: Exception) {
            null
        }

    fun invoke(target: Any, method: String, paramTypes: Array<Class<*>>, vararg args: Any?): Any? =
        try {
            target.javaClass.getMethod(method, *paramTypes).invoke(target, *args)
        } catch (e: Exception) {
            null
        }
}
