/*
 * Reads a file's top-level boxes one 8-byte header at a time and skips each box body. It returns
 * true only if a box of type "vapc" is found before the headers run out.
 */
package com.lanlatix.frame.effect.video

import com.lanlatix.frame.util.closeQuietly
import com.tencent.qgame.animplayer.AnimConfigManager
import java.io.File
import java.io.RandomAccessFile

/**
 * Walks the box headers of the file and tells whether it contains a "vapc" box.
 */
fun hasVapBox(path: String): Boolean {
    var randomAccessFile: RandomAccessFile? = null
    try {
        randomAccessFile = RandomAccessFile(File(path), "r")
        // Byte offset of the header just read; it grows by the full length of each box that is
        // skipped.
        var pos = 0L
        var hasFind = false
        val buffer = ByteArray(8)
        // A short read, such as at end of file, ends the scan with false.
        while (randomAccessFile.read(buffer, 0, 8) == 8) {
            val desc = AnimConfigManager.parseBoxHead(buffer) ?: break
            if ("vapc" == desc.type) {
                desc.startIndex = pos.toLong()
                hasFind = true
                break
            } else {
                pos += desc.length.toLong()
                // The 8 header bytes are already consumed, so only the body is skipped; a 100-byte
                // box skips 92.
                randomAccessFile.skipBytes((desc.length - 8).toInt())
            }
        }
        return hasFind
    } catch (e: Exception) {
        return false
    } finally {
        randomAccessFile.closeQuietly()
    }
}
