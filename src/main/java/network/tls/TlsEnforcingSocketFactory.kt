/*
 * Wraps another SSLSocketFactory so that every socket it hands out first passes through enableTls,
 * which narrows the enabled protocols to TLS 1.2 and TLS 1.3. Each createSocket overload forwards
 * its arguments unchanged to the delegate and then post-processes the returned socket. Cipher
 * suite queries are passed straight through to the delegate.
 */
package network.tls

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * SSLSocketFactory wrapper that restricts the enabled protocols of every
 * socket created by the delegate to TLS 1.2 and TLS 1.3.
 */
class TlsEnforcingSocketFactory(@JvmField val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    override fun createSocket(): Socket {
        val socket = delegate.createSocket()
        return enableTls(socket)
    }

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket {
        val socket = delegate.createSocket(s, host, port, autoClose)
        return enableTls(socket)
    }

    override fun createSocket(host: String?, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        return enableTls(socket)
    }

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket {
        val socket = delegate.createSocket(host, port, localHost, localPort)
        return enableTls(socket)
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        return enableTls(socket)
    }

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket {
        val socket = delegate.createSocket(address, port, localAddress, localPort)
        return enableTls(socket)
    }

    /**
     * A socket that is not an SSLSocket is returned untouched, so only TLS sockets have their
     * protocols changed.
     */
    fun enableTls(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // Only allow TLS 1.2 and TLS 1.3
            val wanted = arrayOf("TLSv1.2", "TLSv1.3")
            // Keeps the wanted versions that the socket reports as supported, in wanted order; for
            // example, supported {TLSv1, TLSv1.1, TLSv1.2} gives [TLSv1.2].
            val supported = wanted.filter { it in socket.supportedProtocols }.toTypedArray()
            // When the socket reports neither version, the full wanted list is assigned rather
            // than an empty array.
            socket.enabledProtocols = if (supported.isEmpty()) wanted else supported
        }
        return socket
    }
}
