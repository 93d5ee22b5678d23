/*
 * Turns a key and a file into a parsed SVGAVideoEntity.
 */
package com.opensource.svgaplayer.control

import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File

interface SvgaParserProxy {

    fun parse(key: String, file: File): SVGAVideoEntity
}
