package com.lanlatix.frame.apm

/** The performance monitor: told when each screen is created. */
interface ApmService {
    fun onCreate()
}

private var apm: ApmService? = null

/** Sets the monitor the app runs with; until then screens report to none. */
fun setApmService(service: ApmService) {
    apm = service
}

fun apmService(): ApmService = apm ?: object : ApmService {
    override fun onCreate() {}
}
