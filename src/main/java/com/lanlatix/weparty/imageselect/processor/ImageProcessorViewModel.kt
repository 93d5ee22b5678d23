package com.lanlatix.weparty.imageselect.processor

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.imageselect.clip.ClipParamData
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Cuts a clip's frame out of a picture and saves it as a JPEG. The screen where the user moves the
 * frame stands nowhere in the tree, so the frame is the largest one of the clip's ratio in the
 * picture's middle.
 */
class ImageProcessorViewModel : ViewModel() {

    /** Clips [source] by [param] into a JPEG at [outputPath], [ClipParamData.outputWidth] dp wide at most. */
    suspend fun clip(source: Bitmap, param: ClipParamData, outputPath: String): Boolean = withContext(Dispatcher.io) {
        val ratio = param.aspectRatio.takeIf { it > 0 } ?: 1.0
        var width = source.width
        var height = (width / ratio).toInt()
        if (height > source.height) {
            height = source.height
            width = (height * ratio).toInt()
        }
        val frame = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width.coerceAtLeast(1), height.coerceAtLeast(1))
        val outWidth = minOf(ScreenUtils.dp(param.outputWidth.toFloat()), frame.width).coerceAtLeast(1)
        val out = Bitmap.createScaledBitmap(frame, outWidth, (outWidth / ratio).toInt().coerceAtLeast(1), true)
        File(outputPath).outputStream().use { out.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
