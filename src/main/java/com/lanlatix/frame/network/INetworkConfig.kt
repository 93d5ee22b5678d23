package com.lanlatix.frame.network

import base.ProtocolResult
import com.google.gson.Gson
import event.CommonParamsEvent
import okhttp3.Interceptor
import platform.ServerError

/**
 * What the app tells the network layer: its servers, its user and token, its interceptors, and
 * how a server's error code becomes the app's error type.
 */
interface INetworkConfig {
    val backupHosts: List<String>
    val apiUrl: String
    val appKey: String
    val appName: String
    val channelName: String
    val currentActivityName: String
    val deviceId: String
    val extraHeaders: Map<String, String>?
    val gson: Gson
    val hostConfigUrl: String
    val hostList: List<String>
    val httpBaseUrl: String
    val maxFileSize: Long
    val interceptors: List<Interceptor>
    val isLoggedIn: Boolean
    val packageName: String
    val platformId: String
    val remoteHostConfigUrl: String
    val socketUrl: String
    val storagePath: String
    val token: String
    val userRegion: String
    val responseInterceptors: List<Interceptor>
    val userAgent: String

    fun clearHttpCache()

    fun createErrorFromCode(code: Int, msg: String, data: Any?, doReport: Int): ServerError

    fun flushStats()

    fun fillCommonParams(event: CommonParamsEvent)

    fun getBaseUrl(): String

    fun handleErrorCode(code: Int, msg: String?, data: Any?)

    /** The socket becomes active: nothing to do unless the app says so. */
    fun onActive() {}

    /** A stat event of the socket, with the app's common parameters filled in. */
    fun addStatEvent(event: CommonParamsEvent) {
        fillCommonParams(event)
    }

    fun createResponse(wrapperId: Int, resJson: String, call: Any?, code: Int): ProtocolResult {
        return ProtocolResult(wrapperId, resJson, call, code)
    }

    fun reportProtocol(event: Int, content: String?, attach: Any?) {}
}
