package com.lanlatix.weparty.room.roomtask.taskmonitor.monitor

/**
 * start and stop bracket the monitoring; getName returns a label that tells monitors apart.
 */
interface InMicMonitor {
    fun start()
    fun stop()
    fun getName():String
}
