/*
 * Logging hooks with empty default bodies, so an implementer overrides only the levels it needs
 * and every other call does nothing.
 */
package com.opensource.svgaplayer.control

import entity.LogExtra

interface SvgaLogger {

    fun logError(msg: String?, throwable: Throwable?) {

    }

    fun logWarning(msg: String?) {

    }

    fun logDebug(msg: String?) {

    }

    fun logInfo(msg: String?, svgaEntity: LogExtra?) {

    }

    fun logVerbose(msg: String?, svgaEntity: LogExtra?){

    }
}
