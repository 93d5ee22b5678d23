/*
 * Declares a lazily initialized, shared top-level monitor for normal users.
 */
package com.lanlatix.weparty.room.roomtask.taskmonitor.monitor

val normalUserInMicMonitor: InMicMonitor by lazy { normalUserInMicMonitor() }
