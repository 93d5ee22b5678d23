package util

import com.lanlatix.frame.util.AppUtil

/** Whether the app's own notices over the screens are held back now: while the app is in the background. */
object CPResourceUtil {
    fun isCpSuppressing(): Boolean = AppUtil.isAppBackground()
}
