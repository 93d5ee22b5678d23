package com.lanlatix.frame.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Draws a laid-out view into a bitmap of the given size and saves it as a PNG file in [path]
 * (the invite card's share image).
 */
class ViewShotUtil private constructor(private val view: View) {
    private var path = ""
    private var fileName = "view_shot"
    private var width = 0
    private var height = 0

    fun path(path: String) = apply { this.path = path }

    fun fileName(fileName: String) = apply { this.fileName = fileName }

    fun width(width: Int) = apply { this.width = width }

    fun height(height: Int) = apply { this.height = height }

    fun build() = this

    /** The saved file's path, or null when the view has no size yet or the file can't be written. */
    suspend fun save(): String? {
        if (view.width == 0 || view.height == 0) return null
        val w = if (width > 0) width else view.width
        val h = if (height > 0) height else view.height
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(w.toFloat() / view.width, h.toFloat() / view.height)
        view.draw(canvas)
        return withContext(Dispatchers.IO) {
            runCatching {
                val file = File(path, "$fileName.png")
                file.parentFile?.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                file.absolutePath
            }.getOrNull()
        }
    }

    companion object {
        fun with(view: View) = ViewShotUtil(view)
    }
}
