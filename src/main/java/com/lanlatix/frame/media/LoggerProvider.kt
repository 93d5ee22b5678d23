/*
 * Supplies an optional MediaStateSource; null means no source is available.
 */
package com.lanlatix.frame.media

interface LoggerProvider {
	fun getLogger(): MediaStateSource?
}
