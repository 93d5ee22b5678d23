/*
 * Writes a bundled asset to a file of the same name in the app cache directory and reuses an
 * existing copy. Each of the three reported outcomes is passed to the callback inside
 * Dispatcher.coroutineDispatcher().
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.content.Context
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.storage.file.FilePath
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.withContext

// Copies the asset into the cache directory once and reports the cached file, or null on I/O failure.
internal suspend fun Context.copyAssetToCache(
    assetFileName: String,
    onResult: (File?) -> Unit
) {
    val outputFile = File(FilePath.cacheDir(), assetFileName)
    // Only the file's existence is checked, so a file already present under this name is reported
    // without comparing its content.
    if (outputFile.exists()) {
        withContext(Dispatcher.coroutineDispatcher()) {
            onResult(outputFile)
        }
        return
    }

    try {
        assets.open(assetFileName).use { input ->
            FileOutputStream(outputFile).use { output ->
                input.copyTo(output)
            }
        }
        withContext(Dispatcher.coroutineDispatcher()) {
            onResult(outputFile)
        }
    } catch (e: IOException) {
        // Removes any partly written output so that a later call's existence check cannot accept a
        // truncated file.
        outputFile.delete()
        withContext(Dispatcher.coroutineDispatcher()) {
            onResult(null)
        }
    }
}
