package com.lanlatix.frame.apm

import android.os.Process
import android.os.SystemClock

/**
 * Where the performance monitor reports what it measures.
 */
interface ApmSettings {
    /** [step] of the start ("app_created", "first_screen") took [durationMs] since the process began. */
    fun onStartMeasured(step: String, durationMs: Long)
}

/**
 * The app's performance monitor: it measures the start, from the process start to the end of the
 * application's creation and to the first screen created.
 */
class ApmService(private val settings: ApmSettings?) {
    private var appCreated = false
    private var screenCreated = false

    private fun sinceProcessStart() = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()

    /** Called when the application has run all of its start-up work. */
    fun onAppCreated() {
        if (appCreated) return
        appCreated = true
        settings?.onStartMeasured("app_created", sinceProcessStart())
    }

    /** Called as each screen is created; only the first one is measured. */
    fun onCreate() {
        if (screenCreated) return
        screenCreated = true
        settings?.onStartMeasured("first_screen", sinceProcessStart())
    }
}

private var service = ApmService(null)

fun setApmService(settings: ApmSettings) {
    service = ApmService(settings)
}

fun apmService(): ApmService = service
