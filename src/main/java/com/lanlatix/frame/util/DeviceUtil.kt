package com.lanlatix.frame.util

import android.app.ActivityManager
import android.content.Context

object DeviceUtil {
    /** Whether the system counts this device as a low-RAM one. */
    fun isLowEndDevice(): Boolean =
        (AppUtil.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice == true
}
