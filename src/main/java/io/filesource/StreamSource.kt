/*
 * Abstracts anything that can open an InputStream and report its size.
 */
package io.filesource

import java.io.IOException
import java.io.InputStream

interface StreamSource {
    @Throws(IOException::class)
    fun openStream(): InputStream

    fun size(): Long
}
