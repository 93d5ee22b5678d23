package com.lanlatix.frame.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** Which process of the app this is: the UI runs in the one named like the package. */
object ProcessUtil {
    fun getProcessName(): String? {
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName()
        val manager = AppUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    val isUiProcess: Boolean
        get() = getProcessName().let { it == null || it == AppUtil.getContext().packageName }
}
