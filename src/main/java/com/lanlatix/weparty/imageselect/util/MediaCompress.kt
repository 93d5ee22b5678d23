package com.lanlatix.weparty.imageselect.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.util.AppUtil
import kotlinx.coroutines.withContext
import platform.ApiResult
import platform.ServerError
import java.io.File
import java.io.FileOutputStream

/** An image or video ready to upload: its file and its size in pixels. */
data class CompressedImage(val path: String, val width: Int, val height: Int)

private fun outputFile(suffix: String): File =
    File(AppUtil.getApplication().cacheDir, "compress").apply { mkdirs() }
        .let { File(it, "${System.nanoTime()}$suffix") }

private fun Bitmap.saveJpeg(quality: Int): File = outputFile(".jpg").also { file ->
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, quality, it) }
}

/**
 * The image at [path] scaled down to fit [maxWidth] x [maxHeight] and saved as JPEG, at
 * [compressQuality] and lower until it is at most [maxSize] KB (or the quality is at its lowest).
 */
suspend fun compressImage(path: String, maxWidth: Int, maxHeight: Int, maxSize: Int, compressQuality: Int): ApiResult<CompressedImage> =
    withContext(Dispatcher.ioDispatcher()) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@withContext ApiResult.Failure(ServerError("not an image: $path"))
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return@withContext ApiResult.Failure(ServerError("not an image: $path"))
        val scale = minOf(1f, maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
        } else decoded
        var quality = compressQuality
        var file = bitmap.saveJpeg(quality)
        while (file.length() > maxSize * 1024L && quality > 10) {
            file.delete()
            quality -= 10
            file = bitmap.saveJpeg(quality)
        }
        ApiResult.Success(CompressedImage(file.path, bitmap.width, bitmap.height))
    }

@JvmName("compressImageAt")
suspend fun String.compressImage(maxWidth: Int, maxHeight: Int, maxSize: Int, compressQuality: Int): ApiResult<CompressedImage> =
    compressImage(this, maxWidth, maxHeight, maxSize, compressQuality)

/**
 * The video at [path] ready to upload with its size. Re-encoding needs the device's video codec,
 * which is not here: the file goes as it is, and [maxSize] (MB) is the largest it may be.
 */
suspend fun compressVideo(path: String, maxSize: Int): ApiResult<CompressedImage> = withContext(Dispatcher.ioDispatcher()) {
    val file = File(path)
    if (!file.isFile || file.length() > maxSize * 1024L * 1024L) return@withContext ApiResult.Failure(ServerError("video too large or missing: $path"))
    runCatching {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            CompressedImage(path, width, height)
        } finally {
            retriever.release()
        }
    }.fold({ ApiResult.Success(it) }, { ApiResult.Failure(ServerError("not a video: $path", cause = it)) })
}

/** The first frame of the video at [path], saved as a JPEG file, whose path it gives. */
suspend fun getVideoThumbnail(path: String): ApiResult<String> = withContext(Dispatcher.ioDispatcher()) {
    runCatching {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            retriever.getFrameAtTime(0)?.saveJpeg(80)?.path
        } finally {
            retriever.release()
        }
    }.getOrNull()?.let { ApiResult.Success(it) } ?: ApiResult.Failure(ServerError("no frame in $path"))
}
