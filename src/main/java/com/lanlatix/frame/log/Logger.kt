/*
 * Logging contract with debug, info and error levels; exception optional.
 */
package com.lanlatix.frame.log

interface Logger {
    fun logD(tag: String, message: String)
    fun logI(tag: String, message: String)
    fun logE(tag: String, message: String, t: Exception? = null)
}
