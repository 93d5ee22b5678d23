package com.lanlatix.frame.aab

import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import transfer.progress.ProgressListener
import kotlin.reflect.KClass

/**
 * The entry to a feature module's service [S]. The implementation is the module's class
 * `com.lanlatix.weparty.<module name>.<service name without its leading I>Impl`, loaded on first
 * use; while it can't be loaded, [getService] answers with the module's empty service.
 */
abstract class BaseDynamicModule<S : Any>(private val serviceClass: KClass<S>) {
    @Volatile
    private var realService: S? = null
    private val emptyServiceInstance: S by lazy { createEmptyService() }

    init {
        ModuleRegistry.register(this)
    }

    open fun getModuleName(): String = moduleName()

    open fun moduleName(): String = ""

    open fun createEmptyService(): S = emptyService()

    open fun emptyService(): S =
        throw UnsupportedOperationException("${serviceClass.simpleName} has no empty service")

    private fun implClassName(): String =
        "com.lanlatix.weparty.${getModuleName()}.${serviceClass.java.simpleName.removePrefix("I")}Impl"

    /** Loads the implementation if it is not loaded yet. */
    @Synchronized
    fun checkModuleInit() {
        if (realService != null) return
        realService = try {
            serviceClass.java.cast(Class.forName(implClassName()).getDeclaredConstructor().apply { isAccessible = true }.newInstance())
        } catch (e: ReflectiveOperationException) {
            null
        }
    }

    open fun getRealService(): S? {
        checkModuleInit()
        return realService
    }

    open fun getService(): S = getRealService() ?: emptyServiceInstance

    fun isInstalled(): Boolean = getRealService() != null

    /** The module's code is part of this build: it is installed at once or not at all. */
    fun requestInstall(listener: ProgressListener) {
        if (isInstalled()) {
            listener.onProgress(1, 1)
            listener.onProgressPercent(100)
            listener.onInstalled()
        } else {
            listener.onError()
            listener.onFailure(AABModuleNotInitError().serverCode)
        }
    }

    fun release(listener: ProgressListener) {}
}
