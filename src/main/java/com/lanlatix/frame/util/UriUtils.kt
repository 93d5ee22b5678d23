package com.lanlatix.frame.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object UriUtils {
    /** The content uri that the app's file provider gives other apps for [file]; null for no file. */
    fun getFileUri(context: Context, file: File?): Uri? =
        file?.let { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", it) }
}
