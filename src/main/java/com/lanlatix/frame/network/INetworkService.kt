package com.lanlatix.frame.network

import base.Callback
import base.ProtocolResult
import okhttp3.OkHttpClient

/**
 * The app's network service: the HTTP and socket API services, the socket's connection and its
 * listeners, and the HTTP clients for images, files and stats.
 */
interface INetworkService {
    val config: INetworkConfig
    val protocolHttpClient: OkHttpClient
    val imageHttpClient: OkHttpClient
    val fileHttpClient: OkHttpClient
    val statHttpClient: OkHttpClient

    /** An HTTP API interface (Retrofit's annotations) on the protocol URL. */
    fun <T> getService(clazz: Class<T>): T

    fun <T> getReportService(clazz: Class<T>): T

    /** A socket API interface (methods marked with @Uri). */
    fun <T> getServiceFit(clazz: Class<T>): T

    fun addConnectStateListener(listener: ConnectStateListener)
    fun removeConnectStateListener(listener: ConnectStateListener)
    fun addStatusListener(listener: ConnectListener)
    fun removeStatusListener(listener: ConnectListener)

    fun <T> subscribe(subscriber: EventListener<T>)
    fun <T> unSubscribe(subscriber: EventListener<T>)

    fun onStart()
    fun onStop()
    fun onActive()
    fun onInactive()

    fun post(url: String, headers: Map<String, String>, data: String, callback: Callback<String?>)
    fun protocolUrl(): String
    fun clear()
    fun resetJalraNix()

    /** Connects the socket unless it is connected or connecting. */
    fun onReconnect()

    fun onCloseRequest(code: ISocket.CloseCode)
    fun createResponse(wrapperId: Int, resJson: String, call: Any?, code: Int): ProtocolResult
    fun reportProtocolEvent(event: Int, content: String?, attach: Any?)
    fun replaceHost(oldUrl: String): String
}
