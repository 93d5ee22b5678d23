/*
 * Looks up the system vibrator service on each call, giving null when none is returned.
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.os.Vibrator
import com.lanlatix.frame.util.AppUtil

internal val VibratorProvider: Function0<Vibrator?> = {
    AppUtil.getSystemService("vibrator") as Vibrator?
}
