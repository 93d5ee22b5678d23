package com.lanlatix.frame.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import java.io.File

/** The device's model, system and hardware, as statistics and performance checks read them. */
object DeviceInfo {
    fun deviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun osVersion(): String = Build.VERSION.RELEASE.orEmpty()

    fun apiLevel(): Int = Build.VERSION.SDK_INT

    /** The device's memory in bytes. */
    fun totalMemory(): Long {
        val info = ActivityManager.MemoryInfo()
        (AppUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.totalMem
    }

    /** The number of CPU cores, or -1 when unknown. */
    fun cpuCoreCount(): Int = Runtime.getRuntime().availableProcessors().takeIf { it > 0 } ?: -1

    /** The highest frequency of any CPU core in kHz, or -1 when the system does not tell it. */
    fun cpuMaxFreqKHz(): Int {
        return (0 until Runtime.getRuntime().availableProcessors()).maxOfOrNull { core ->
            try {
                File("/sys/devices/system/cpu/cpu$core/cpufreq/cpuinfo_max_freq").readText().trim().toInt()
            } catch (e: Exception) {
                -1
            }
        } ?: -1
    }
}
