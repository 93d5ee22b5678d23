package com.lanlatix.weparty.imageselect.clip

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.imageselect.processor.ImageProcessorViewModel
import com.lanlatix.weparty.imageselect.viewmodel.ImageSelectViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The clip of a picked avatar or cover: a square of 300 dp. */
fun defaultClipParam() = ClipParamData(outputWidth = 300, aspectRatio = 1.0, fixedRatio = true)

/**
 * Clips a picture to the frame a [ClipParamData] gives, through the owner's [BitmapViewModel] and
 * [ImageProcessorViewModel], and tells [onClipResult] the result code, the picture's path and the
 * clip's. Add it to the owner's lifecycle first.
 */
abstract class ClipImageObserver(@Suppress("UNUSED_PARAMETER") registry: ActivityResultRegistry) : DefaultLifecycleObserver {

    private lateinit var bitmapViewModel: BitmapViewModel
    private lateinit var processorViewModel: ImageProcessorViewModel

    override fun onCreate(owner: LifecycleOwner) {
        val provider = ViewModelProvider(owner as ViewModelStoreOwner, ImageSelectViewModelFactory())
        bitmapViewModel = provider[BitmapViewModel::class.java]
        processorViewModel = provider[ImageProcessorViewModel::class.java]
    }

    /** Clips the picture at [inputPath] by [param] into a JPEG at [outputPath]. */
    fun clip(inputPath: String, outputPath: String, param: ClipParamData) {
        CoroutineScope(Dispatcher.main()).launch {
            val clipped = bitmapViewModel.load(inputPath)?.let { processorViewModel.clip(it, param, outputPath) } ?: false
            onClipResult(if (clipped) Activity.RESULT_OK else Activity.RESULT_CANCELED, inputPath, outputPath)
        }
    }

    abstract fun onClipResult(resultCode: Int, inputPath: String, outputPath: String)
}
