package com.lanlatix.frame.network.data

/** How a socket frame's content is encoded: the low 4 bits of its first byte. */
enum class ProtocolEncodeType(val type: Byte) {
    ENCODE_NONE(0),
    ENCODE_BY_GZIP(1)
}
