package com.lanlatix.weparty.apm

import android.app.Application
import com.lanlatix.frame.apm.ApmSettings
import com.lanlatix.frame.apm.apmService
import com.lanlatix.frame.log.AppLogger

/**
 * The app's performance settings: the measured start steps go to the app log.
 */
class ApmConfig : ApmSettings {
    override fun onStartMeasured(step: String, durationMs: Long) {
        AppLogger.logInfoText("tag_apm", "$step after ${durationMs}ms")
    }
}

/** Marks the end of the application's start-up work for the performance monitor. */
fun initApm(app: Application) {
    apmService().onAppCreated()
}
