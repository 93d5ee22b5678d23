// Stand-in for the SVGA player's executor settings (com.opensource.svgaplayer.executor; not served).
package com.opensource.svgaplayer.executor

import java.util.concurrent.Executor

interface Executors {
    fun ioExecutor(): Executor
    fun decodeExecutor(): Executor
    fun backgroundExecutor(): Executor
}
