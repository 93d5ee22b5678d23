// Stand-in for the VAP player's AnimConfigManager (not served): reads MP4 box headers (a 4-byte
// big-endian length, then a 4-byte type) and the JSON of a file's "vapc" box.
package com.tencent.qgame.animplayer

import com.tencent.qgame.animplayer.file.FileContainer
import org.json.JSONObject

object AnimConfigManager {

    class BoxHead(var startIndex: Long, val length: Long, val type: String)

    fun parseBoxHead(boxHead: ByteArray): BoxHead? {
        if (boxHead.size != 8) return null
        var length = 0L
        for (i in 0 until 4) length = (length shl 8) or (boxHead[i].toLong() and 0xff)
        if (length < 8) return null
        return BoxHead(0L, length, String(boxHead, 4, 4, Charsets.US_ASCII))
    }

    fun parseVapc(fileContainer: FileContainer): AnimConfig? {
        val bytes = fileContainer.file.readBytes()
        var pos = 0
        while (pos + 8 <= bytes.size) {
            val head = parseBoxHead(bytes.copyOfRange(pos, pos + 8)) ?: return null
            if (head.type == "vapc") {
                val end = minOf(bytes.size.toLong(), pos + head.length).toInt()
                val info = JSONObject(String(bytes, pos + 8, end - pos - 8)).getJSONObject("info")
                return AnimConfig().apply {
                    width = info.optInt("w")
                    height = info.optInt("h")
                    fps = info.optInt("fps")
                    totalFrames = info.optInt("f")
                }
            }
            pos += head.length.toInt()
        }
        return null
    }
}
