/*
 * Wraps a File as a StreamSource, and each openStream call opens a new stream that the caller must
 * close. Instances come only from the companion factory, and equality and hash follow the wrapped
 * File's path.
 */
package io.filesource

import java.io.File
import java.io.IOException
import java.io.InputStream

class FileSource private constructor(val file: File) : StreamSource {
    companion object Factory {
        @JvmStatic
        fun createOrNull(file: File?): FileSource? {
            // A null file yields null rather than an exception.
            return if (file != null) {
                create(file)
            } else {
                null
            }
        }

        @JvmStatic
        fun create(file: File): FileSource {
            val fileSource = FileSource(file)
            return fileSource
        }
    }

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        return file.inputStream()
    }

    override fun size(): Long {
        // Returns 0 for a missing file, since File.length does.
        return file.length()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is FileSource)
            return false
        return this.file == other.file
    }

    override fun hashCode(): Int {
        return this.file.hashCode()
    }
}
