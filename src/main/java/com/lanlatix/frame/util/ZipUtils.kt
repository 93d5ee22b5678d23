package com.lanlatix.frame.util

import java.io.File
import java.util.zip.ZipInputStream

object ZipUtils {
    /** Unzips [zip] into the folder [dir]; false when it cannot be read or an entry would leave [dir]. */
    fun unzip(zip: File, dir: File): Boolean = try {
        val root = dir.canonicalFile
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            generateSequence { input.nextEntry }.forEach { entry ->
                val target = File(root, entry.name).canonicalFile
                if (target != root && !target.path.startsWith(root.path.trimEnd(File.separatorChar) + File.separator)) return false
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { input.copyTo(it) }
                }
            }
        }
        true
    } catch (e: Exception) {
        false
    }
}
