package com.lanlatix.frame.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * The process this code runs in: its name, and whether it is the app's main (UI) process.
 */
object ProcessUtil {

    fun getProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val manager = AppUtil.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    /** The main process carries the package name alone; other processes add ":name". */
    val isUiProcess: Boolean
        get() = getProcessName().let { it == null || it == AppUtil.context.packageName }
}
