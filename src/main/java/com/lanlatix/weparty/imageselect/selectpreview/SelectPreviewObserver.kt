package com.lanlatix.weparty.imageselect.selectpreview

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Asks the user to confirm a picked picture, and hands on the answer ([onResult]: its source, the
 * result code, the picture's path and uri). The screen that shows a pick full-size to be confirmed
 * stands nowhere in the tree, so a pick is confirmed as it is made.
 */
abstract class SelectPreviewObserver(@Suppress("UNUSED_PARAMETER") registry: ActivityResultRegistry) : DefaultLifecycleObserver {

    /** The picture at [filePath] ([uri]) was picked from the grid under [source]; [single] when one alone is picked. */
    fun previewImage(filePath: String?, uri: String?, source: String, single: Boolean) {
        onResult(source, Activity.RESULT_OK, filePath, uri)
    }

    /** The photo at [filePath] ([uri]) was just taken under [source]. */
    fun showPreview(filePath: String?, uri: String?, source: String) {
        onResult(source, Activity.RESULT_OK, filePath, uri)
    }

    abstract fun onResult(source: String, resultCode: Int, path: String?, uri: String?)
}
