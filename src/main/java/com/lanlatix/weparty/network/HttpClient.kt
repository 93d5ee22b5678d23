package com.lanlatix.weparty.network

import com.lanlatix.frame.network.NetworkService

/** The app's HTTP API services, made by its network service. */
object HttpClient {
    fun <T> create(clazz: Class<T>): T = NetworkService.innerService.getService(clazz)
}
