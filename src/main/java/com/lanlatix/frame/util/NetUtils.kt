package com.lanlatix.frame.util

import okio.Buffer
import okio.ByteString
import okio.GzipSource
import okio.buffer
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URI

/** The host of a URL, or "" when it has none. */
fun host(url: String): String {
    return try {
        URI(url).host.orEmpty()
    } catch (e: Exception) {
        ""
    }
}

/** The device's first IPv4 address that is not a loopback one, or "". */
fun ipAddress(): String {
    return try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            ?.hostAddress.orEmpty()
    } catch (e: Exception) {
        ""
    }
}

object GzipUtil {
    /** The UTF-8 text of gzip-compressed bytes. */
    fun decompress(data: ByteString): String {
        return GzipSource(Buffer().write(data)).buffer().use { it.readUtf8() }
    }
}
