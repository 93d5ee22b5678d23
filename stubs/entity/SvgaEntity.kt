// Stand-in for the SVGA player's loaded entity and the size it reports to loggers (package entity;
// not served).
package entity

import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaEntity(val videoItem: SVGAVideoEntity)

class LogExtra(private val width: Float, private val height: Float) {
    fun width() = width
    fun height() = height
}
