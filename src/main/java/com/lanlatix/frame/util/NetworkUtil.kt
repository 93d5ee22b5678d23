package com.lanlatix.frame.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.telephony.TelephonyManager
import com.lanlatix.frame.log.AppLogger
import java.util.concurrent.CopyOnWriteArrayList

/** Told when the device gains ([connected] true) or loses its network. */
interface NetworkStateListener {
    fun onNetworkChanged(connected: Boolean)
}

private val networkListeners = CopyOnWriteArrayList<NetworkStateListener>()
private val networkCallbacks = CopyOnWriteArrayList<ForegroundListener>()

private fun connectivityManager(): ConnectivityManager? =
    AppUtil.application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

@Suppress("DEPRECATION")
fun isNetworkAvailable(): Boolean = try {
    connectivityManager()?.activeNetworkInfo?.isConnected == true
} catch (e: Exception) {
    false
}

/** "wifi", "mobile", "ethernet", another transport's name, or "none" without a network. */
@Suppress("DEPRECATION")
fun networkType(): String {
    val info = try {
        connectivityManager()?.activeNetworkInfo
    } catch (e: Exception) {
        null
    }
    if (info == null || !info.isConnected) return "none"
    return when (info.type) {
        ConnectivityManager.TYPE_WIFI -> "wifi"
        ConnectivityManager.TYPE_MOBILE -> "mobile"
        ConnectivityManager.TYPE_ETHERNET -> "ethernet"
        else -> info.typeName.orEmpty().lowercase()
    }
}

/** The name of the mobile operator the device is on, or "". */
fun networkOperator(): String = try {
    (AppUtil.application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
        ?.networkOperatorName.orEmpty()
} catch (e: Exception) {
    ""
}

fun addNetworkListener(listener: NetworkStateListener) {
    networkListeners.addIfAbsent(listener)
}

fun removeNetworkListener(listener: NetworkStateListener) {
    networkListeners.remove(listener)
}

/** [listener] hears `onForegroundChanged(true)` when a network comes back, false when it is lost. */
fun registerNetworkCallback(listener: ForegroundListener) {
    networkCallbacks.addIfAbsent(listener)
}

fun unregisterNetworkCallback(listener: ForegroundListener) {
    networkCallbacks.remove(listener)
}

fun addNetworkStateListener(listener: ForegroundListener) = registerNetworkCallback(listener)

private fun dispatchNetworkChanged(connected: Boolean) {
    runOnUiThread {
        networkListeners.forEach { it.onNetworkChanged(connected) }
        networkCallbacks.forEach { it.onForegroundChanged(connected) }
    }
}

/** Follows the device's default network from here on and tells the listeners of each change. */
fun initNetworkUtil() {
    try {
        connectivityManager()?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = dispatchNetworkChanged(true)

            override fun onLost(network: Network) = dispatchNetworkChanged(isNetworkAvailable())
        })
    } catch (e: Exception) {
        AppLogger.logError("tag_network", "initNetworkUtil, e:$e")
    }
}
