package com.lanlatix.frame.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import imageload.BitmapLoadListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private val imageServiceInstance: ImageManager by lazy { ImageService() }

/** The app's one image service; it loads nothing until its [ImageManager.resizer] is set. */
fun getImageService(): ImageManager = imageServiceInstance

/** Loads [url] as a [size]-pixel square bitmap, cut round when [asCircle]; null when it can't be loaded. */
suspend fun ImageManager.loadBitmap(url: String, size: Int, asCircle: Boolean): Bitmap? = suspendCancellableCoroutine { cont ->
    loadBitmap(url, object : BitmapLoadListener {
        override fun onSuccess(bitmap: Bitmap) {
            val scaled = Bitmap.createScaledBitmap(bitmap, size, size, true)
            if (!asCircle) return cont.resume(scaled)
            val round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
            Canvas(round).drawCircle(size / 2f, size / 2f, size / 2f, paint)
            cont.resume(round)
        }

        override fun onFailure() = cont.resume(null)

        override fun onCancel() = cont.resume(null)
    })
}
