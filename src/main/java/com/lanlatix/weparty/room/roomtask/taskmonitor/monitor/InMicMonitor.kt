package com.lanlatix.weparty.room.roomtask.taskmonitor.monitor

/**
 * start and stop bracket the monitoring; name is a label that tells monitors apart.
 */
interface InMicMonitor {
    fun start()
    fun stop()
    val name: String
}
