// Stand-in for Google Play's Install Referrer library (com.android.installreferrer), a service of
// the Play Store app. No Play Store runs on this host, so a connection always ends with
// SERVICE_UNAVAILABLE and no referrer is read.
package com.android.installreferrer.api

import android.content.Context

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)

    fun onInstallReferrerServiceDisconnected()
}

/** The referrer of the app's install as the store tells it. */
class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)

class InstallReferrerClient private constructor() {
    object InstallReferrerResponse {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val SERVICE_UNAVAILABLE = 1
        const val FEATURE_NOT_SUPPORTED = 2
        const val DEVELOPER_ERROR = 3
    }

    class Builder internal constructor(private val context: Context) {
        fun build(): InstallReferrerClient = InstallReferrerClient()
    }

    private var connected = false

    fun startConnection(listener: InstallReferrerStateListener) {
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE)
    }

    fun endConnection() {
        connected = false
    }

    val installReferrer: ReferrerDetails
        get() = if (connected) ReferrerDetails(null, 0L, 0L) else throw android.os.RemoteException("not connected")

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
