/*
 * Single-method sink that prints a tagged message, such as to a console.
 */
package com.lanlatix.frame.log

interface LogPrinter {
    fun print(tag: String, message: String)
}
