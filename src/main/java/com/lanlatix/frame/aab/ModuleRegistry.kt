package com.lanlatix.frame.aab

import java.util.concurrent.CopyOnWriteArrayList

/** Every feature module, so that one can be found by its name. */
object ModuleRegistry {
    private val modules = CopyOnWriteArrayList<BaseDynamicModule<*>>()

    fun register(module: BaseDynamicModule<*>) {
        modules.addIfAbsent(module)
    }

    fun findModule(name: String): BaseDynamicModule<*>? = modules.firstOrNull { it.getModuleName() == name }
}
