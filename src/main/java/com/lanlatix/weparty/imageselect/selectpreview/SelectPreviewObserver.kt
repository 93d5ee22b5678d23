package com.lanlatix.weparty.imageselect.selectpreview

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import com.lanlatix.frame.util.AppUtil
import java.io.File

/**
 * Asks the user to confirm a picked picture, and hands on the answer ([onResult]: its source, the
 * result code, the picture's path and uri). The screen that shows a pick full-size to be confirmed
 * stands nowhere in the tree, so a pick is confirmed as it is made. A picture picked from the grid is
 * handed on as a copy of its own, as a clipped or a taken one is: the screens that asked delete what
 * they were handed once they close.
 */
abstract class SelectPreviewObserver(@Suppress("UNUSED_PARAMETER") registry: ActivityResultRegistry) : DefaultLifecycleObserver {

    /** The picture at [filePath] ([uri]) was picked from the grid under [source]; [single] when one alone is picked. */
    fun previewImage(filePath: String?, uri: String?, source: String, single: Boolean) {
        val copy = filePath?.let { File(it) }?.takeIf { it.isFile }?.let {
            it.copyTo(File(File(AppUtil.getApplication().cacheDir, "picked"), "${System.nanoTime()}_${it.name}")).path
        }
        onResult(source, Activity.RESULT_OK, copy ?: filePath, uri)
    }

    /** The photo at [filePath] ([uri]) was just taken under [source]. */
    fun showPreview(filePath: String?, uri: String?, source: String) {
        onResult(source, Activity.RESULT_OK, filePath, uri)
    }

    abstract fun onResult(source: String, resultCode: Int, path: String?, uri: String?)
}
