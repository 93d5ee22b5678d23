package com.lanlatix.frame.util

import android.app.Application

/**
 * The privacy mode that App starts with: strict in a release build. Kept for the process.
 */
object SayHiData {
    var isStrict: Boolean = false
        private set

    fun init(app: Application, strict: Boolean) {
        isStrict = strict
    }
}
