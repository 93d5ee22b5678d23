/*
 * Builds named daemon thread pools and wraps each in PoolDispatcher, so one pool serves coroutines
 * through dispatch and Java code through execute. The io pool is made at once and grows without
 * limit; background and serial are made on first use. Main-thread work goes to Dispatchers.Main or
 * to one shared main-looper Handler. The many accessor names all return these same few objects.
 */
package com.lanlatix.frame.coroutine.dispatcher

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * The app's thread pools, each usable both as a coroutine dispatcher and as a plain Executor.
 */
object Dispatcher {
    /** A coroutine dispatcher over a pool that also takes Runnables directly. */
    class PoolDispatcher(override val executor: ExecutorService) : ExecutorCoroutineDispatcher(), Executor {
        /**
         * Coroutine blocks and plain Runnables go to the same executor, so they share its threads
         * and its queue.
         */
        override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
        override fun execute(command: Runnable) = executor.execute(command)
        /**
         * shutdown lets queued work finish but accepts no new work.
         */
        override fun close() = executor.shutdown()
    }

    private fun pool(name: String, threads: Int): PoolDispatcher {
        val count = AtomicInteger()
        // Threads are named after the pool with a running count, as in wp-io-1. They are daemons,
        // so they never keep the JVM alive.
        val factory = { r: Runnable -> Thread(r, "$name-${count.incrementAndGet()}").apply { isDaemon = true } }
        // A count of 0 or below gives a cached pool that adds threads as they are needed; any
        // other count gives a pool of exactly that many threads.
        val service = if (threads <= 0) Executors.newCachedThreadPool(factory) else Executors.newFixedThreadPool(threads, factory)
        return PoolDispatcher(service)
    }

    /**
     * Gives Java callers Dispatcher.instance as a static field.
     */
    @JvmField
    val instance = this

    private val handlerInstance by lazy { Handler(Looper.getMainLooper()) }

    /** I/O work: disk, network, database. */
    @JvmField
    val io: PoolDispatcher = pool("wp-io", 0)
    @JvmField
    val IO: PoolDispatcher = io
    /** Background computation, as many threads as cores. */
    val background: PoolDispatcher by lazy { pool("wp-bg", Runtime.getRuntime().availableProcessors().coerceAtLeast(2)) }
    /** One thread: work runs in the order it was given. */
    private val serial: PoolDispatcher by lazy { pool("wp-serial", 1) }
    /**
     * Both names give the background pool, which has at least 2 threads even on a single core.
     */
    val LowPriority: CoroutineDispatcher get() = background
    val default: CoroutineDispatcher get() = background

    val main: CoroutineDispatcher get() = Dispatchers.Main
    val UI: CoroutineDispatcher get() = Dispatchers.Main
    val mainContext: CoroutineDispatcher get() = Dispatchers.Main

    fun io(): PoolDispatcher = io
    fun ioDispatcher(): CoroutineDispatcher = io
    fun ioExecutor(): Executor = io
    fun getExecutor(): ExecutorService = io.executor
    fun executor(): ExecutorService = io.executor
    fun background(): PoolDispatcher = background
    fun backgroundDispatcher(): CoroutineDispatcher = background
    fun backgroundExecutor(): Executor = background
    fun serialExecutor(): PoolDispatcher = serial

    fun main(): CoroutineDispatcher = Dispatchers.Main
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun coroutineDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun getMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun getUIDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun ui(): CoroutineDispatcher = Dispatchers.Main
    fun mainContext(): CoroutineDispatcher = Dispatchers.Main

    fun mainHandler(): Handler = handlerInstance
    fun getMainHandler(): Handler = handlerInstance
    fun handler(): Handler = handlerInstance
    fun getHandler(): Handler = handlerInstance

    /** Runs [runnable] on [handler]'s thread: at once when already there, else posted. */
    fun post(handler: Handler, runnable: Runnable) {
        // When the caller is already on the handler's looper, the runnable runs inline, before
        // post returns. From any other thread it is queued.
        if (Looper.myLooper() == handler.looper) runnable.run() else handler.post(runnable)
    }

    /**
     * The runnable is always queued, even when this is called on the handler's own thread.
     */
    fun postDelayed(handler: Handler, runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }
}
