package com.lanlatix.frame.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import java.util.concurrent.CopyOnWriteArrayList

/** Told when the device gains or loses its network connection. */
interface NetworkStateListener {
    fun onNetworkChanged(connected: Boolean)
}

private val networkListeners = CopyOnWriteArrayList<NetworkStateListener>()

private fun connectivityManager() =
    AppUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

private val networkCallback: Unit by lazy {
    connectivityManager().registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = networkListeners.forEach { it.onNetworkChanged(true) }

        override fun onLost(network: Network) = networkListeners.forEach { it.onNetworkChanged(false) }
    })
}

fun addNetworkListener(listener: NetworkStateListener) {
    networkCallback
    networkListeners.addIfAbsent(listener)
}

fun isNetworkAvailable(): Boolean {
    val manager = connectivityManager()
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** "wifi", "mobile", "ethernet", "other", or "none" without a connection. */
fun networkType(): String {
    val manager = connectivityManager()
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
        else -> "other"
    }
}

/** The name of the mobile operator the device is registered on, or "". */
fun networkOperator(): String {
    val manager = AppUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return manager?.networkOperatorName.orEmpty()
}
