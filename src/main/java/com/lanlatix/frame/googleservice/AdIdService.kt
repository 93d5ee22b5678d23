/*
 * Reads the advertising id over a raw binder. The connection object hands over the service's
 * binder once it connects, and the wrapper sends each call as a parcel transaction on that binder.
 */
package com.lanlatix.frame.googleservice

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** The connection to Google Play services' advertising id service; [awaitBinder] waits for it. */
class AdIdServiceConnection(private val timeoutMs: Long) : ServiceConnection {
    /**
     * Capacity one: offer drops any binder that arrives while an earlier one is still waiting to
     * be taken.
     */
    private val binders = LinkedBlockingQueue<IBinder>(1)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        service?.let { binders.offer(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {}

    /**
     * Blocks the calling thread for up to timeoutMs and takes the binder out, so a second call
     * waits for a new connection.
     */
    fun awaitBinder(): IBinder =
        binders.poll(timeoutMs, TimeUnit.MILLISECONDS) ?: throw TimeoutException("advertising id service not connected")
}

/** The advertising id service's calls, over its binder. */
class AdIdService(private val binder: IBinder) {
    fun getId(): String? = call(1) { readString() }

    fun isLimitAdTrackingEnabled(paramBoolean: Boolean): Boolean =
        call(2, { writeInt(if (paramBoolean) 1 else 0) }) { readInt() != 0 }

    private fun <T> call(code: Int, write: Parcel.() -> Unit = {}, read: Parcel.() -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            // The token goes first, and the service checks it before it reads any arguments.
            data.writeInterfaceToken(DESCRIPTOR)
            data.write()
            binder.transact(code, data, reply, 0)
            // An exception that the service reported is rethrown here, before the reply is read.
            reply.readException()
            return reply.read()
        } finally {
            // Both parcels go back to the pool even when transact or read throws.
            reply.recycle()
            data.recycle()
        }
    }

    private companion object {
        const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
    }
}
