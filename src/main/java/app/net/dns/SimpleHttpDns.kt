/*
 * Resolves hostnames for OkHttp with the system resolver first. Only on UnknownHostException does
 * it look the hostname up in the map from getHeaders and resolve the mapped host instead. With no
 * entry or no addresses, the first exception is rethrown.
 */
package app.net.dns

import platform.AppConfigs

import java.net.InetAddress
import java.net.UnknownHostException

import com.lanlatix.frame.network.ban.NetJalraNixService

import okhttp3.Dns

/**
 * 先用系统DNS解析, 失败时改用防封禁映射中的地址
 */
class SimpleHttpDns(private val netJalraNixManager: NetJalraNixService) : Dns {
    override fun lookup(hostname: String): MutableList<InetAddress> {
        val addressList = mutableListOf<InetAddress>()
        try {
            val sysAddressList = Dns.SYSTEM.lookup(hostname)
            addressList.addAll(sysAddressList)
        } catch (e: UnknownHostException) {
            val hostMap = netJalraNixManager.getHeaders()
            val host = hostMap[hostname] ?: throw e
            // If the mapped host cannot be resolved, getAllByName throws its own
            // UnknownHostException, which leaves lookup in place of e.
            val nativeAddress = InetAddress.getAllByName(host)
            if (nativeAddress.isNullOrEmpty()) throw e
            addressList.addAll(nativeAddress)
        }
        if (AppConfigs.isDebug()) {
            "SimpleHttpDns, hostname:$hostname, addressList:$addressList"
        }
        return addressList
    }
}
