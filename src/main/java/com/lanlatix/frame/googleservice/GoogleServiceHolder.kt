package com.lanlatix.frame.googleservice

/**
 * Makes the app's Google-services helper (advertising id, install referrer) with the app's
 * callback.
 */
object GoogleServiceHolder {
    fun create(config: GoogleCallback): GoogleService = GoogleService(config)
}
