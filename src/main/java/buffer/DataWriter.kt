package buffer

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/** Writes values one after another into a growing byte buffer, big-endian, strings as UTF-8. */
class DataWriter(initialSize: Int) {
    private val bytes = object : ByteArrayOutputStream(initialSize) {
        fun array(): ByteArray = buf
    }
    private val out = DataOutputStream(bytes)

    fun writeString(value: String?) = out.write(value.orEmpty().toByteArray(Charsets.UTF_8))

    fun writeInt(value: Int) = out.writeInt(value)

    fun writeFloat(value: Float) = out.writeFloat(value)

    /** The buffer; only its first [size] bytes are written. */
    fun data(): ByteArray = bytes.array()

    fun size(): Int = bytes.size()
}
