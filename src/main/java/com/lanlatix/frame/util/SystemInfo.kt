package com.lanlatix.frame.util

import android.content.res.Resources

/**
 * Facts about the device's own settings, apart from the app's.
 */
object SystemInfo {
    /** The device's language ("en"), whatever language the app shows. */
    fun getSystemLang(): String = Resources.getSystem().configuration.locales[0].language
}
