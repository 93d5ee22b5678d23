package com.lanlatix.frame.share

import android.net.Uri

/**
 * Receives the link that a shared (or deep) link opened the app with; null when it had none.
 */
interface ShareCallback {
    fun onResult(uri: Uri?)
}
