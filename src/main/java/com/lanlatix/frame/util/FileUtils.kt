package com.lanlatix.frame.util

import java.io.File

/** Files and folders by path. */
object FileUtils {
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
    fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile
    fun isFileExist(path: String?): Boolean = isFileExists(path)
    fun isExists(path: String?): Boolean = exists(path)
    fun isDirExist(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isDirectory

    /** Deletes the file or the folder with all it holds; true when nothing is left. */
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.deleteRecursively()
    }
    fun deleteFile(path: String?): Boolean = delete(path)

    /** Makes the folder and its parents; true when it exists afterwards. */
    fun mkdirs(path: String): Boolean = File(path).let { it.isDirectory || it.mkdirs() }
    fun ensureDir(path: String): Boolean = mkdirs(path)
    fun makeDirs(path: String): Boolean = mkdirs(path)
    fun ensureParentDir(path: String): Boolean = ensureParentDir(File(path))
    fun ensureParentDir(file: File): Boolean = file.parentFile?.let { it.isDirectory || it.mkdirs() } ?: true
    fun exists(file: File?): Boolean = file?.exists() == true

    /** Writes what the system still holds of each file under the path out to storage. */
    fun flush(path: String) {
        File(path).walk().filter { it.isFile }.forEach { file ->
            java.io.RandomAccessFile(file, "rw").use { it.fd.sync() }
        }
    }

    /** The size in bytes of a file, or of all files under a folder. */
    fun fileSize(path: String?): Long {
        if (path.isNullOrEmpty()) return 0
        return File(path).walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }
    fun getFileSize(path: String?): Long = fileSize(path)
}
