package com.lanlatix.weparty.imageselect.clip

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import kotlinx.coroutines.withContext

/** The picture being clipped: decoded from its file once and kept while the picker lives. */
class BitmapViewModel : ViewModel() {

    private var path: String? = null
    private var bitmap: Bitmap? = null

    /** The picture at [path], decoded off the main thread; null when the file holds no picture. */
    suspend fun load(path: String): Bitmap? {
        if (path != this.path) {
            bitmap = withContext(Dispatcher.io) { BitmapFactory.decodeFile(path) }
            this.path = path
        }
        return bitmap
    }
}
