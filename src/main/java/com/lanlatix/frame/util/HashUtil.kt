/*
 * Computes a 64-bit hash of a byte range. Each full 8-byte little-endian word is multiplied,
 * shifted and folded into a running state. The 0 to 7 leftover bytes are then folded in and the
 * state is mixed once more. hashString passes a string's UTF-8 bytes to hashBytes. Null, empty or
 * zero-length input gives 0L from both functions, and every constant is fixed, so the same bytes
 * always give the same hash.
 */
package com.lanlatix.frame.util

object HashUtil {
    // MurmurHash64A-style hash over the first [size] bytes.
    fun hashBytes(bytes: ByteArray?, size: Int): Long {
        if (bytes != null && bytes.isNotEmpty() && size != 0) {
            // Single multiplier for every mixing step; all products wrap modulo 2^64.
            val m: Long = -4132994306676758123
            var h = size.toLong().times(m).xor(0xe17a1465L)

            // Clearing the low three bits rounds size down to a multiple of 8: for size 13, end is
            // 8, so the loop hashes bytes 0..7 and case 5 of the tail handles bytes 8..12.
            val end = size and -8
            var mixed: Long

            var i = 0
            while (i < end) {
                // Builds a little-endian word with bytes[i] lowest; the lower seven bytes are
                // masked with 255 to drop sign extension, while the top byte needs no mask because
                // shifting by 56 pushes its extended sign bits out of the Long.
                var k: Long = bytes[i + 7].toLong().shl(56) +
                        ((bytes[i + 6].toLong() and 255L).shl(48) +
                                (bytes[i + 5].toLong() and 255L).shl(40) +
                                (bytes[i + 4].toLong() and 255L).shl(32) +
                                (bytes[i + 3].toLong() and 255L).shl(24) +
                                (bytes[i + 2].toLong() and 255L).shl(16) +
                                (bytes[i + 1].toLong() and 255L).shl(8) +
                                (bytes[i].toLong() and 255L))
                mixed = k * m
                // Infix xor binds more loosely than *, so this reads h = (h xor ((mixed xor mixed
                // ushr 47) * m)) * m; ushr fills with zeros, so the sign bit does not spread.
                h = (h xor (mixed xor mixed.ushr(47)) * m) * m
                i += 8
            }

            // Tail bytes are XORed in at the positions they would hold in a full word, then each
            // case applies the same multiply, shift, multiply, shift; case 0 skips the first
            // multiply.
            when (size and 7) {
                1 -> {
                    h = h xor (bytes[end].toLong() and 255L)
                    h *= m
                    h = h xor h.ushr(47)
                    h *= m
                    h = h xor h.ushr(47)
                }

                2 -> {
                    h = h xor (bytes[end + 1].toLong() and 255L).shl(8)
                    h = h xor (bytes[end].toLong() and 255L)
                    h *= m
                    h = h xor h.ushr(47)
                    h *= m
                    h = h xor h.ushr(47)
                }

                3 -> {
                    h = h xor (bytes[end + 2].toLong() and 255L).shl(16)
                    h = h xor (bytes[end + 1].toLong() and 255L).shl(8)
                    h = h xor (bytes[end].toLong() and 255L)
                    h *= m
                    h = h xor h.ushr(47)
                    h *= m
                    h = h xor h.ushr(47)
                }

                4 -> {
                    h = h xor (bytes[end + 3].toLong() and 255L).shl(24)
                    h = h xor (bytes[end + 2].toLong() and 255L).shl(16)
                    h = h xor (bytes[end + 1].toLong() and 255L).shl(8)
                    h = h xor (bytes[end].toLong() and 255L)
                    h *= m
                    h = h xor h.ushr(47)
                    h *= m
                    h = h xor h.ushr(47)
                }

                5 -> {
                    h = h xor (bytes[end + 4].toLong() and 255L).shl(32)
                    h = h xor (bytes[end + 3].toLong() and 255L).shl(24)
                    h = h xor (bytes[end + 2].toLong() and 255L).shl(16)
                    h = h xor (bytes[end + 1].toLong() and 255L).shl(8)
                    h = h xor (bytes[end].toLong() and 255L)
                    h *= m
                    h = h xor h.ushr(47)
                    h *= m
                    h = h xor h.ushr(47)
                }

                6 -> {
                    h = h xor (bytes[end + 5].toLong() and 255L).shl(40)
                    h = h xor (bytes[end + 4].toLong() and 255L).shl(32)
                    h = h xor (bytes[end + 3].toLong() and 255L).shl(24)
                    h = h xor (bytes[end + 2].toLong() and 255L).shl(16)
                    h = h xor (bytes[end + 1].toLong() and 255L).shl(8)
                    h = h xor (bytes[end].toLong() and 255L)
                    h *= m
                    h = h xor h.ushr(47)
                    h *= m
                    h = h xor h.ushr(47)
                }

                7 -> {
                    h = h xor (bytes[end + 6].toLong() and 255L).shl(48)
                    h = h xor (bytes[end + 5].toLong() and 255L).shl(40)
                    h = h xor (bytes[end + 4].toLong() and 255L).shl(32)
                    h = h xor (bytes[end + 3].toLong() and 255L).shl(24)
                    h = h xor (bytes[end + 2].toLong() and 255L).shl(16)
                    h = h xor (bytes[end + 1].toLong() and 255L).shl(8)
                    h = h xor (bytes[end].toLong() and 255L)
                    h *= m
                    h = h xor h.ushr(47)
                    h *= m
                    h = h xor h.ushr(47)
                }

                0 -> {
                    h = h xor h.ushr(47)
                    h *= m
                    h = h xor h.ushr(47)
                }
            }

            return h
        } else {
            return 0L
        }
    }

    fun hashString(string: String?): Long {
        // Encoding is UTF-8, so a non-ASCII character contributes several bytes.
        return if (string != null && string.isNotEmpty()) {
            val bytes = string.toByteArray(Charsets.UTF_8)
            hashBytes(bytes, bytes.size)
        } else {
            0L
        }
    }
}
