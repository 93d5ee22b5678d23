/*
 * Serves as the app's networking hub: it builds the OkHttp clients and Retrofit and socket
 * proxies, and runs a single WebSocket with request and reply matching. An outgoing socket message
 * is parsed from a JSON wrapper and stamped with a sequence id. It is stored in pendingRequests
 * under "uri_seqid", then sent with a 20 s ack timeout. Incoming frames are decoded on an IO
 * thread and matched to a pending request by the same key; if none matches, they are deduplicated
 * and dispatched as notifications. WebSocket lifecycle callbacks hop to the main thread, ignore
 * events from any socket that is no longer current, and drive connectState and the limited
 * reconnect loop. onStart and onStop are reference-counted to trigger onActive and onInactive.
 */
package com.lanlatix.frame.network

import android.os.SystemClock
import android.text.TextUtils
import android.util.LruCache

import base.Callback
import platform.AppConfigs.Debug as DebugConfig
import base.ProtocolResult
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.toJsonString
import com.lanlatix.frame.log.AppLogger.logError
import com.lanlatix.frame.log.AppLogger.logError as logThrowable
import com.lanlatix.frame.log.AppLogger.logInfo
import com.lanlatix.frame.network.ban.NetJalraNixService as JalraNixManager
import com.lanlatix.frame.network.ban.NetJalraNixManager
import com.lanlatix.frame.network.data.ProtocolEncodeType
import com.lanlatix.frame.network.stat.NetProtocolStatEvent
import com.lanlatix.frame.network.stat.NetSocketStatEvent
import com.lanlatix.frame.network.stat.WebSocketEventType
import com.lanlatix.frame.network.util.removeCallbacks
import com.lanlatix.frame.network.util.runDelayed
import com.lanlatix.frame.network.util.runOnMain
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.GzipUtil
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.frame.util.host
import converter.JsonConverterFactory
import app.net.dns.SimpleHttpDns
import event.WebSocketEvent
import interceptor.CommonInterceptor
import interceptor.DebugLogInterceptor
import interceptor.HostInterceptor
import interceptor.NetworkServiceInterceptor
import interceptor.ProtocolRequestInterceptor
import interceptor.ProtocolResultInterceptor
import interceptor.ResourceInterceptor
import network.host.HostRouter as HostManager
import network.host.NetHostManager
import observer.HostList
import network.socket.OkHttpSocketCall
import app.network.converter.GsonConverter
import socket.SocketFit as SocketServiceProxy
import app.network.response.BaseResponse
import app.network.response.SocketCallback
import app.network.response.SocketMsgWrapper
import app.network.response.SocketReqInfo
import network.tls.TlsEnforcingSocketFactory
import java.io.File
import java.net.SocketAddress
import java.net.URI
import java.security.Provider
import java.security.Security
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.conscrypt.Conscrypt
import org.json.JSONObject

import retrofit2.Retrofit

/**
 * Registers itself as the listener of every WebSocket it opens, so all frames and lifecycle events
 * for the current socket come back to this instance. It also acts as the SocketSender behind the
 * socket proxy.
 */
class NetworkService(
  override val config: INetworkConfig
) : WebSocketListener(),
  INetworkService,
  SocketSender {
  /**
   * Volatile because sendJsonMessage reads it on IO threads, while the lifecycle callbacks write
   * it on the main thread.
   */
  @Volatile
  var connectState = ISocket.ConnectState.DISCONNECT
  var listeners = HostList<ConnectStateListener>()
  val socketListeners = HostList<ConnectListener>()
  /**
   * Subscribers grouped by their event key (the message uri). This map is changed only inside
   * runOnMain blocks, so the check-then-insert in subscribe does not race with itself.
   */
  val notifyListeners = ConcurrentHashMap<String, HostList<EventListener<Any>>>()
  /**
   * Requests awaiting a reply, keyed by buildReqId. An entry leaves either when its reply arrives
   * in handleMessage or when handleAck fires after 20 s, whichever runs first. A reply that
   * arrives after the timeout finds no entry and is treated as an unsolicited notification.
   */
  val pendingRequests = ConcurrentHashMap<String, SocketReqInfo>()
  /**
   * Seeded with wall-clock milliseconds and incremented once per sent message, so the ids handed
   * out are non-zero. This matters because handleMessage drops replies whose seqid is 0.
   */
  val seqCounter = AtomicLong(System.currentTimeMillis())
  /**
   * Holds the reqIds of up to 200 recent unsolicited messages so a repeated one is logged instead
   * of dispatched twice. Older ids are evicted, so a duplicate arriving after 200 newer ids is
   * dispatched again.
   */
  val dedupCache = LruCache<String, String>(200)
  private val netJalraNixManager: JalraNixManager by lazy { NetJalraNixManager(config) }
  private val hostManager: HostManager by lazy { NetHostManager(config, netJalraNixManager) }
  /**
   * Advertised in the x-protocol-encode header on connect; an incoming binary frame is gunzipped
   * only when its type nibble equals this value.
   */
  private val encodeType = ProtocolEncodeType.ENCODE_BY_GZIP.type

  private var socket: WebSocket? = null
  /**
   * Counts consecutive reconnect attempts after failures. onOpen and doConnect reset it to 0, and
   * reconnect refuses to go past 3.
   */
  private var reconnectCount = 0
  private var remoteAddress: SocketAddress? = null
  /**
   * Number of onStart calls not yet balanced by onStop.
   */
  private val refCount = AtomicInteger(0)

  companion object {
    // Holds the instance built by the latest create call; reading it before any create throws
    // UninitializedPropertyAccessException.
    lateinit var innerService: INetworkService

    // Each call builds a new instance and overwrites innerService; it does not reuse an existing
    // one.
    @Synchronized
    fun create(config: INetworkConfig): INetworkService {
      val serviceApi = NetworkService(config)
      innerService = serviceApi
      return serviceApi
    }
  }

  /**
   * Runs on protocolHttpClient, so calls from getService pass through host rewriting and the
   * protocol interceptors, and relative paths resolve against httpBaseUrl.
   */
  private val protocolRetrofit: Retrofit by lazy {
    Retrofit.Builder().client(protocolHttpClient)
      .baseUrl(config.httpBaseUrl)
      .addConverterFactory(JsonConverterFactory.create(config.gson))
      .build()
  }
  /**
   * Resolves against apiUrl and uses the client from buildReportHttpClient, which has no
   * HostInterceptor and no disk cache.
   */
  private val reportRetrofit: Retrofit by lazy {
    Retrofit.Builder().client(buildReportHttpClient())
      .baseUrl(config.apiUrl)
      .addConverterFactory(JsonConverterFactory.create(config.gson))
      .build()
  }
  /**
   * The call factory receives this instance, so every call made through a getServiceFit interface
   * is sent over this class's WebSocket as a SocketSender.
   */
  private val socketFit: SocketServiceProxy by lazy {
    SocketServiceProxy.Builder()
      .setCallFactory(
        OkHttpSocketCall.OkHttpCallFactory.create(
          this
        )
      )
      .setConverterFactory(
        GsonConverter.GsonConverterFactory.create(
          config.gson
        )
      )
      .build()
  }
  /**
   * Used only for the WebSocket. A ping every 20 s keeps the link checked, and read and write
   * timeouts of 0 mean no timeout, so an idle connection is not dropped. DNS lookups go through
   * SimpleHttpDns.
   */
  private val socketHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
      .pingInterval(20000L, TimeUnit.MILLISECONDS)
      .connectTimeout(30000L, TimeUnit.MILLISECONDS)
      // 长连接不超时
      .readTimeout(0L, TimeUnit.MILLISECONDS)
      .writeTimeout(0L, TimeUnit.MILLISECONDS)
      .configureTls()
      .retryOnConnectionFailure(true)
      .dns(SimpleHttpDns(netJalraNixManager))
      .build()
  }
  /**
   * Interceptors run in the order they are added: host rewrite, protocol request, protocol result,
   * debug logging (debug builds only), common, then the config-supplied ones. responseInterceptors
   * are attached as network interceptors. The disk cache is attached only when storagePath already
   * exists and maxFileSize is positive; otherwise requests are not cached.
   */
  override val protocolHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
      .connectTimeout(30000L, TimeUnit.MILLISECONDS)
      .readTimeout(20000L, TimeUnit.MILLISECONDS)
      .writeTimeout(20000L, TimeUnit.MILLISECONDS)
      .configureTls()
      .dns(SimpleHttpDns(netJalraNixManager))
      .apply {
        if (FileUtils.isFileExist(config.storagePath) && config.maxFileSize > 0L) {
          cache(Cache(File(config.storagePath), config.maxFileSize))
        }
      }
      .addInterceptor(HostInterceptor(hostManager))
      .addInterceptor(ProtocolRequestInterceptor())
      .addInterceptor(ProtocolResultInterceptor())
      .apply {
        if (DebugConfig.isDebug()) {
          addInterceptor(DebugLogInterceptor())
        }
      }
      .addInterceptor(CommonInterceptor())
      .apply {
        config.interceptors.forEach {
          addInterceptor(it)
        }
        config.responseInterceptors.forEach {
          addNetworkInterceptor(it)
        }
      }
      .build()
  }

  /**
   * Uses the same setup as the web and file clients: a 10 s connect timeout, no read or write
   * timeout, so long transfers are not cut off, and no custom DNS.
   */
  override val imageHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
      .connectTimeout(10000L, TimeUnit.MILLISECONDS)
      .readTimeout(0L, TimeUnit.MILLISECONDS)
      .writeTimeout(0L, TimeUnit.MILLISECONDS)
      .configureTls()
      .addInterceptor(NetworkServiceInterceptor(this))
      .addInterceptor(ResourceInterceptor())
      .addInterceptor(CommonInterceptor())
      .build()
  }

  private val webHtpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
      .connectTimeout(10000L, TimeUnit.MILLISECONDS)
      .readTimeout(0L, TimeUnit.MILLISECONDS)
      .writeTimeout(0L, TimeUnit.MILLISECONDS)
      .configureTls()
      .addInterceptor(NetworkServiceInterceptor(this))
      .addInterceptor(ResourceInterceptor())
      .addInterceptor(CommonInterceptor())
      .build()
  }

  override val fileHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
      .connectTimeout(10000L, TimeUnit.MILLISECONDS)
      .readTimeout(0L, TimeUnit.MILLISECONDS)
      .writeTimeout(0L, TimeUnit.MILLISECONDS)
      .configureTls()
      .addInterceptor(NetworkServiceInterceptor(this))
      .addInterceptor(ResourceInterceptor())
      .addInterceptor(CommonInterceptor())
      .build()
  }

  /**
   * Gives statistics uploads 60 s read and write timeouts, longer than the 20 s used for protocol
   * calls.
   */
  override val statHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
      .connectTimeout(20000L, TimeUnit.MILLISECONDS)
      .readTimeout(60000L, TimeUnit.MILLISECONDS)
      .writeTimeout(60000L, TimeUnit.MILLISECONDS)
      .configureTls()
      .addInterceptor(NetworkServiceInterceptor(this))
      .addInterceptor(CommonInterceptor())
      .build()
  }

  /**
   * If serialization yields null or an empty string, the error JSON with code 1001 is delivered
   * synchronously on the caller's thread. Otherwise sendMessage moves the work to an IO thread.
   */
  override fun sendWrapper(
    msgWrapper: SocketMsgWrapper<*>,
    callback: Callback<String?>
  ) {
    val msg = msgWrapper.toJsonString()
    if (!msg.isNullOrEmpty()) {
      sendMessage(msg, callback)
      return
    }
    callback.onResult(buildErrorJson(1001))
    reportSocketStat(
      NetSocketStatEvent.Type.SEND,
      1001
    )
  }

  override fun <T> getService(clazz: Class<T>): T {
    return protocolRetrofit.create(clazz)
  }

  override fun <T> getReportService(clazz: Class<T>): T {
    return reportRetrofit.create(clazz)
  }

  /**
   * Interfaces created here are carried over the WebSocket through socketFit, not over HTTP.
   */
  override fun <T> getServiceFit(clazz: Class<T>): T {
    return socketFit.create(clazz)
  }

  override fun addConnectStateListener(listener: ConnectStateListener) {
    listeners.add(listener)
  }

  override fun removeConnectStateListener(listener: ConnectStateListener) {
    listeners.remove(listener)
  }

  override fun addStatusListener(listener: ConnectListener) {
    socketListeners.add(listener)
  }

  override fun removeStatusListener(listener: ConnectListener) {
    socketListeners.remove(listener)
  }

  /**
   * Deferred to the main thread, so the listener is not registered yet when this returns. A
   * subscriber whose event key is empty is logged and never added.
   */
  override fun <T> subscribe(subscriber: EventListener<T>) {
    runOnMain {
      val uri = subscriber.getEventKey()
      if (uri.isEmpty()) {
        logError("tag_socket_notify", "subscribeNotify, notify uri is empty")
        return@runOnMain
      }
      var list = notifyListeners[uri]
      if (list == null) {
        list = HostList()
        notifyListeners[uri] = list
      }
      @Suppress("UNCHECKED_CAST")
      list.add(subscriber as EventListener<Any>)
    }
  }

  override fun <T> unSubscribe(subscriber: EventListener<T>) {
    runOnMain {
      val uri = subscriber.getEventKey()
      if (uri.isEmpty()) {
        logError("tag_socket_notify", "unSubscribeNotify, notify uri is empty")
        return@runOnMain
      }
      @Suppress("UNCHECKED_CAST")
      notifyListeners[uri]?.remove(subscriber as EventListener<Any>)
    }
  }

  /**
   * Only the 0→1 transition calls onActive, and only the 1→0 transition calls onInactive. For
   * example, start, start, stop leaves the count at 1, so no flush happens.
   */
  override fun onStart() {
    if (refCount.getAndIncrement() == 0) {
      onActive()
    }
  }

  override fun onStop() {
    if (refCount.decrementAndGet() == 0) {
      onInactive()
    }
  }

  override fun onActive() {
    config.onActive()
  }

  override fun onInactive() {
    config.flushStats()
  }

  /**
   * The blocking request runs on the IO dispatcher, and the callback is invoked on that IO thread,
   * not the caller's.
   */
  override fun post(
    url: String,
    headers: Map<String, String>,
    data: String,
    callback: Callback<String?>
  ) {
    Dispatcher.instance.io()
      .execute { doHttpPost(url, data, headers, callback) }
  }

  override fun protocolUrl(): String {
    return config.httpBaseUrl
  }

  /**
   * Does nothing when the user is not logged in, which keeps the state from ever reaching
   * CONNECTING in that case. The socket URL's host is swapped for the one hostManager currently
   * picks; for example, a socketUrl on host A with getHost returning B connects to the same path
   * on B.
   */
  private fun realConnect(error: Boolean) {
    if (!config.isLoggedIn) {
      return
    }
    changeConnectState(
      ISocket.ConnectState.CONNECTING,
      if (error) ISocket.ConnectStateReason.ERROR_RECONNECT else ISocket.ConnectStateReason.INITIATIVE
    )
    val socketUrl = config.socketUrl
    val hostUrl = host(socketUrl)
    val mainUrl: String = hostManager.getHost()
    var url = socketUrl
    if (hostUrl != mainUrl) {
      url = socketUrl.replace(hostUrl, mainUrl)
    }
    val request = Request
      .Builder()
      .url(url)
      .header("token", config.token)
      .header(
        "x-protocol-encode",
        encodeType.toString()
      )
      .build()
    // The old socket is cancelled before the new one is assigned. Its late callbacks then fail the
    // socket != webSocket checks and are ignored.
    socket?.cancel()
    socket = socketHttpClient.newWebSocket(request, this)
    logInfo(
      "tag_socket_connect",
      "realConnect, request:$request, socket:$socket"
    )
  }

  /**
   * Allows at most 3 attempts per failure streak: the count goes 0→1→2→3, and further calls return
   * early until onOpen or doConnect resets it.
   */
  private fun reconnect() {
    logInfo(
      "tag_socket_connect",
      "reconnect, reconnectCount:$reconnectCount"
    )
    if (reconnectCount >= 3) {
      return
    }
    reconnectCount += 1
    realConnect(true)
    reportConnectStat(ISocket.ConnectStateReason.ERROR_RECONNECT)
  }

  /**
   * Returns early on a repeated state, so listeners hear only real transitions and never the same
   * state twice in a row.
   */
  private fun changeConnectState(state: ISocket.ConnectState, reason: ISocket.ConnectStateReason) {
    if (connectState == state) {
      return
    }
    connectState = state
    listeners.dispatch { it.onConnectStateChanged(state, reason) }
  }

  override fun sendMessage(msgWrapperJson: String, callback: Callback<String?>) {
    Dispatcher.instance.io()
      .execute { sendJsonMessage(msgWrapperJson, callback) }
  }

  /**
   * Expects a wrapper shaped like {"msg":{"uri":..,"data":{..}},"info":{"core_req":"1"}}. The
   * callback receives code 1001 when the wrapper is malformed and 1003 when there is no usable
   * connection. It receives 1002 when send is refused and 1000 on ack timeout. Only the inner msg
   * object goes over the wire.
   */
  private fun sendJsonMessage(msg: String, callback: Callback<String?>) {
    val msgWrapper = JsonUtils.parseObject(msg)
    if (msgWrapper == null) {
      callback.onResult(buildErrorJson(1001))
      reportSocketStat(
        NetSocketStatEvent.Type.SEND,
        1001
      )
      return
    }
    val msgInfo = msgWrapper.optJSONObject("msg")
    if (msgInfo == null) {
      callback.onResult(buildErrorJson(1001))
      reportSocketStat(
        NetSocketStatEvent.Type.SEND,
        1001
      )
      return
    }
    val uri = msgInfo.optString("uri")
    if (uri.isNullOrEmpty()) {
      callback.onResult(buildErrorJson(1001))
      reportSocketStat(
        NetSocketStatEvent.Type.SEND,
        1001,
        uri
      )
      return
    }
    // Adapts the socket reply to the caller's callback. For core requests other than PING, it
    // first reports a protocol stat with round-trip time, transport code and the server's "code"
    // field. That field is read only from a 200 reply that parses as JSON and is 0 otherwise. Any
    // non-200 code is turned into error JSON.
    val sub = object : SocketCallback {
      override fun onMsg(reqInfo: SocketReqInfo, code: Int, text: String?) {
        val diffTime = SystemClock.elapsedRealtime() - reqInfo.reqTime
        var serverCode = 0
        /* 上报核心协议消息 */
        if (reqInfo.isCoreReq && reqInfo.uri != "PING") {
          if (code == 200 && text != null) {
            val textObj = JsonUtils.parseObject(text)
            if (textObj != null) {
              serverCode = textObj.optInt("code")
            }
          }
          NetProtocolStatEvent(NetProtocolStatEvent.Action.SOCKET_MSG).also { e ->
            e.protocol.setValue(reqInfo.seqId)
            e.uri.setValue(reqInfo.uri)
            e.code.setValue(code)
            e.serverCode.setValue(serverCode)
            e.duration.setValue(diffTime)
          }.reportDelayed()
        }
        if (code == 200) {
          callback.onResult(text)
        } else {
          callback.onResult(buildErrorJson(code))
        }
      }
    }
    // seqId stays 0 until every check passes, so early failures consume no counter value and carry
    // seqid 0.
    var seqId = 0L
    var reqInfo = SocketReqInfo(seqId, uri, SystemClock.elapsedRealtime(), sub)
    // Having no socket at all also triggers a connect attempt on the main thread after the failure
    // is reported.
    if (socket == null) {
      sub.onMsg(reqInfo, 1003)
      reportSocketStat(
        NetSocketStatEvent.Type.SEND,
        1003,
        uri
      )
      onReconnect()
      return
    }
    // A connection that is already closing gets no reconnect here; onClosed or onFailure will
    // settle the state first.
    if (connectState == ISocket.ConnectState.DISCONNECTING) {
      sub.onMsg(reqInfo, 1003)
      reportSocketStat(
        NetSocketStatEvent.Type.SEND,
        1010,
        uri
      )
      return
    }
    if (connectState == ISocket.ConnectState.DISCONNECT) {
      sub.onMsg(reqInfo, 1003)
      reportSocketStat(
        NetSocketStatEvent.Type.SEND,
        1003,
        uri
      )
      onReconnect()
      return
    }

    // data must be a JSON object, since the seqid is written into it; a string or missing data
    // fails with 1001.
    val data = msgInfo.optJSONObject("data")
    if (data == null) {
      sub.onMsg(reqInfo, 1001)
      reportSocketStat(
        NetSocketStatEvent.Type.SEND,
        1001,
        uri,
        seqId
      )
      return
    }
    // The same seqid is written into both data and msg. The reply is matched by uri plus that
    // seqid.
    seqId = nextSeqId()
    reqInfo = SocketReqInfo(seqId, uri, reqInfo.reqTime, sub)
    val reqId = buildReqId(seqId, uri)
    // Registered before sending, so a reply that arrives very quickly can already find its entry.
    pendingRequests[reqId] = reqInfo
    data.put("seqid", seqId)
    msgInfo.put("data", data)
    msgInfo.put("seqid", seqId)
    val textMsg = msgInfo.toString()
    // OkHttp's send returns false when the socket is closing or closed, or its outgoing queue is
    // full. In that case the entry is removed below so nothing waits for a reply.
    if (socket?.send(textMsg) == true) {
      // Set after a successful send; the reply callback reads it later to decide whether to report
      // the protocol stat.
      reqInfo.isCoreReq = msgWrapper.optJSONObject("info")?.optString("core_req") == "1"
      /* Ack超时任务 */
      val ackTask = Runnable {
        handleAck(reqId, uri, seqId)
      }
      reqInfo.timeoutTask = ackTask
      // If no reply clears this task within 20 s, handleAck fails the request with 1000.
      runDelayed(ackTask, 20000L)
      return
    }
    pendingRequests.remove(reqId)
    sub.onMsg(reqInfo, 1002)
    reportSocketStat(
      NetSocketStatEvent.Type.SEND,
      1002,
      uri,
      seqId
    )
  }

  /**
   * Builds the key shared by sending and receiving; for example, uri "ROOM_JOIN" with seq 42 gives
   * "ROOM_JOIN_42".
   */
  private fun buildReqId(seqId: Long, uri: String): String {
    return "${uri}_$seqId"
  }

  private fun nextSeqId(): Long {
    return seqCounter.incrementAndGet()
  }

  /**
   * Removing the entry first ensures a reply arriving later is not delivered to the caller as
   * well. The caller gets code 1000, and URI_TIMEOUT is recorded for the uri.
   */
  private fun handleAck(reqId: String, uri: String, seqId: Long) {
    val reqInfo = pendingRequests.remove(reqId)
    if (reqInfo != null) {
      reqInfo.callback?.onMsg(reqInfo, 1000)
    }
    reportSocketStat(
      NetSocketStatEvent.Type.SEND,
      1000,
      uri,
      seqId
    )
    sendWrapperTimeout(uri)
  }

  /**
   * Checks are made in order: a null object reports 1004, an empty uri 1006, and a seqid that is
   * missing or 0 reports 1005. Each failure drops the message before any matching.
   */
  private fun handleMessage(textObj: JSONObject?) {
    if (textObj == null) {
      logError("tag_socket_msg", "onMessage, text json object is null")
      reportSocketStat(
        NetSocketStatEvent.Type.RECEIVE,
        1004
      )
      return
    }
    val uri = textObj.optString("uri")
    if (uri.isNullOrEmpty()) {
      logError("tag_socket_msg", "onMessage, uri is empty, text:$textObj")
      reportSocketStat(
        NetSocketStatEvent.Type.RECEIVE,
        1006
      )
      return
    }
    val seqId = textObj.optLong("seqid")
    if (seqId == 0L) {
      logError("tag_socket_msg", "onMessage, seqId is 0, text:$textObj")
      reportSocketStat(
        NetSocketStatEvent.Type.RECEIVE,
        1005,
        uri
      )
      return
    }

    // A message tagged with a region is dropped unless the user has a region equal to it. A
    // message without a region passes to everyone.
    val region = textObj.optString("region")
    if (!region.isNullOrEmpty()) {
      val userRegion = config.userRegion
      if (userRegion.isEmpty()) {
        logInfo(
          "tag_socket_msg",
          "onMessage, text:$textObj, user region is null, can not receive msg(region)"
        )
        return
      } else if (region != userRegion) {
        // 用户区域与消息区域不匹配，不接收
        logInfo("tag_socket_msg", "onMessage, text:$textObj, msg's region != user's region")
        return
      }
    }
    // The payload may be a JSON object or a plain string. optString gives "" when data is absent,
    // which dispatchNotify later rejects.
    val dataObj = textObj.optJSONObject("data")
    var data = dataObj?.toString()
    if (data.isNullOrEmpty()) {
      data = textObj.optString("data")
    }
    val reqId = buildReqId(seqId, uri)
    val reqInfo = pendingRequests.remove(reqId)
    // No pending request means a server push or a reply that came too late. It is dispatched once
    // per reqId within the dedup window.
    if (reqInfo == null) {
      val needDispatch = dedupCache[reqId] == null
      dedupCache.put(reqId, reqId)
      if (needDispatch) {
        dispatchNotify(uri, data, textObj.toString())
      } else {
        logInfo("tag_socket_msg", "onMessage, reqId duplicate, reqId:$reqId")
      }
      return
    }

    // 找到seqId对应的请求，取消ack超时任务并回调结果
    reqInfo.timeoutTask?.let { removeCallbacks(it) }
    // Runs on the IO thread that decoded the frame; the RTT stat is recorded after the callback
    // returns.
    reqInfo.callback.onMsg(reqInfo, 200, data)
    val diffTime = SystemClock.elapsedRealtime() - reqInfo.reqTime
    reportRtt(uri, diffTime)
  }

  /**
   * A frame is one header byte followed by the payload. For example, a first byte of 0x35 gives
   * type 5, and the rest is gunzipped only if 5 equals encodeType; otherwise it is read as UTF-8.
   * An empty frame throws on bytes[0], which the catch below logs and drops.
   */
  private fun handleBytesMessage(webSocket: WebSocket, bytes: ByteString) {
    if (socket != webSocket) {
      logInfo(
        "tag_socket_msg",
        "onMessage, socket changed, currSocket:$socket, msgSocket:$webSocket"
      )
      return
    }
    val beforeTime = SystemClock.elapsedRealtime()
    val text: String?
    val encode: Byte
    // 首字节低4位为编码类型，其后为消息内容
    try {
      encode = (bytes[0].toInt() and 0xF).toByte()
      val packageData = bytes.substring(1, bytes.size)
      text = if (encode == encodeType) {
        GzipUtil.decompress(packageData)
      } else {
        packageData.utf8()
      }
    } catch (e: Exception) {
      logError("tag_socket_msg", "onMessage, bytes:$bytes, e:$e")
      return
    }
    if (text == null) {
      logError("tag_socket_msg", "onMessage, encode:$encode, text is null")
      reportSocketStat(
        NetSocketStatEvent.Type.RECEIVE,
        1004
      )
      return
    }
    val obj = JsonUtils.parseObject(text)
    if (obj == null) {
      logError("tag_socket_msg", "onMessage, text json object is null, text:$text")
      reportSocketStat(
        NetSocketStatEvent.Type.RECEIVE,
        1004
      )
      return
    }
    val uri = obj.optString("uri")
    if (uri.isNullOrEmpty()) {
      logError("tag_socket_msg", "onMessage, uri is empty, text:$text")
      reportSocketStat(
        NetSocketStatEvent.Type.RECEIVE,
        1006
      )
      return
    }
    // A CTL_MERGE frame batches messages: each element of its data array is a JSON string handled
    // as its own message. An entry that does not parse reaches handleMessage as null and is
    // reported as 1004.
    if (uri == "CTL_MERGE") {
      obj.optJSONArray("data")?.also { array ->
        for (i in 0 until array.length()) {
          val msgText = array.optString(i)
          handleMessage(JsonUtils.parseObject(msgText))
        }
      }
    } else {
      handleMessage(obj)
    }
  }

  /**
   * Frames from a replaced socket are ignored, so stale replies cannot complete requests sent on
   * the current one.
   */
  private fun handleTextMessage(webSocket: WebSocket, text: String) {
    if (socket != webSocket) {
      logInfo(
        "tag_socket_msg",
        "onMessage, socket changed, currSocket:$socket, msgSocket:$webSocket"
      )
      return
    }
    val textObj = JsonUtils.parseObject(text)
    handleMessage(textObj)
  }

  /**
   * Messages with an empty uri, msg or data are dropped. If socketListeners.handle returns true,
   * typed subscribers are skipped. Otherwise each subscriber for the uri gets data converted to
   * its own declared class: null for Void, the raw string for String, and Gson parsing for any
   * other class.
   */
  private fun dispatchNotify(uri: String, data: String?, msg: String?) {
    if (uri.isEmpty()) {
      logError("tag_socket_notify", "dispatchNotify, uri is empty, data:$data")
      return
    }
    if (msg.isNullOrEmpty()) {
      logError("tag_socket_notify", "dispatchNotify, msg is empty, data:$data")
      return
    }
    if (data.isNullOrEmpty()) {
      logError("tag_socket_notify", "dispatchNotify, data is empty, data:$data")
      return
    }
    if (socketListeners.handle { it.handle(uri, data, msg) }) {
      return
    }

    notifyListeners[uri]?.dispatch { notify ->
      val bodyClass = EventListener.getDataClass(notify)
      val result: Any? = when (bodyClass) {
        Void::class.java -> null
        String::class.java -> data
        else -> {
          try {
            config.gson.fromJson(data, bodyClass)
          } catch (e: Exception) {
            logThrowable("tag_socket_notify", "dispatchNotify, parse error, uri:$uri, data:$data", e)
            null
          }
        }
      }
      // A parse failure or a Void class yields null, so that listener is skipped and the skip is
      // logged. accept lets a listener refuse a value that parsed fine.
      if (result != null && notify.accept(result)) {
        notify.onEvent(result)
      } else {
        logError(
          "tag_socket_notify",
          "dispatchNotify, no need handle, uri:$uri, data:$data, result:$result"
        )
      }
    }
  }

  private fun reportConnectStat(reason: ISocket.ConnectStateReason) {
    config.addStatEvent(
      WebSocketEvent(
        type = WebSocketEventType.CONNECT.type,
        arg0 = reason.reason
      )
    )
  }

  private fun reportConnectResult(
    result: NetSocketStatEvent.ConnectResult,
    code: Int? = null,
    closeReason: String? = null,
    reason: String? = null
  ) {
    NetSocketStatEvent(NetSocketStatEvent.Action.CONNECT).also { e ->
      e.connectResult.setValue(result)
      e.reason.setValue(reason)
      e.code.setValue(code)
      e.error.setValue(closeReason)
    }.reportDelayed()
  }

  /**
   * seqId and uri are optional because the early send and receive failures happen before either is
   * known.
   */
  private fun reportSocketStat(type: NetSocketStatEvent.Type, code: Int, uri: String? = null, seqId: Long? = null) {
    NetSocketStatEvent(NetSocketStatEvent.Action.MSG).also { e ->
      e.type.setValue(type)
      e.code.setValue(code)
      e.uri.setValue(uri)
      e.seqId.setValue(seqId)
    }.reportDelayed()
  }

  override fun clear() {
    hostManager.clear()
  }

  override fun resetJalraNix() {
    netJalraNixManager.fetchConfig()
  }

  override fun onReconnect() {
    runOnMain { doConnect() }
  }

  override fun createResponse(
    wrapperId: Int,
    resJson: String,
    call: Any?,
    code: Int
  ): ProtocolResult {
    return config.createResponse(
      wrapperId,
      resJson,
      call,
      code
    )
  }

  override fun onCloseRequest(code: ISocket.CloseCode) {
    runOnMain {
      doDisconnect(code)
    }
  }

  /**
   * Has the same interceptor order as protocolHttpClient, minus host rewriting, the protocol
   * interceptors and the disk cache. NetworkServiceInterceptor comes first.
   */
  private fun buildReportHttpClient(): OkHttpClient {
    val builder = OkHttpClient.Builder()
      .connectTimeout(30000L, TimeUnit.MILLISECONDS)
      .readTimeout(20000L, TimeUnit.MILLISECONDS)
      .writeTimeout(20000L, TimeUnit.MILLISECONDS)
    builder.addInterceptor(NetworkServiceInterceptor(this))
    if (DebugConfig.isDebug()) {
      builder.addInterceptor(DebugLogInterceptor())
    }
    builder.addInterceptor(CommonInterceptor())
      .apply {
        config.interceptors.forEach {
          builder.addInterceptor(it)
        }
        config.responseInterceptors.forEach {
          builder.addNetworkInterceptor(it)
        }
      }
    return builder.build()
  }

  /**
   * Installs a Conscrypt provider at the highest priority, builds a TLS context with Conscrypt's
   * default trust manager and wraps its socket factory. It also limits specs to modern TLS or
   * cleartext and protocols to HTTP/2 and 1.1. Any exception, including a null trust manager
   * hitting !!, is only logged, leaving the builder with OkHttp's defaults.
   */
  private fun OkHttpClient.Builder.configureTls(): OkHttpClient.Builder = apply {
    try {
      val provider: Provider = Conscrypt.newProvider()
      // Every client build calls this. Security.insertProviderAt returns -1 without adding
      // anything when a provider of that name is already installed, so the global list changes at
      // most once.
      Security.insertProviderAt(provider, 1)
      val x509TrustManager = Conscrypt.getDefaultX509TrustManager()
      val sslContext: SSLContext = SSLContext.getInstance("TLS", provider)
      sslContext.init(null, arrayOf<TrustManager>(x509TrustManager!!), null)
      val socketFactory: SSLSocketFactory = sslContext.socketFactory
      sslSocketFactory(TlsEnforcingSocketFactory(socketFactory), x509TrustManager)
      connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
      protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
    } catch (e: Exception) {
      logError("tag_http_init", "tlsAndProtocolUpgrade, e:$e")
    }
  }

  /**
   * Called only from onReconnect on the main thread. Returns early when already connected or
   * connecting, so repeated calls do not open parallel sockets. A fresh connect starts with the
   * retry count at 0.
   */
  private fun doConnect() {
    if (socket != null && connectState == ISocket.ConnectState.CONNECTED) {
      logInfo("tag_socket_connect", "connect, connected")
      return
    }
    if (connectState == ISocket.ConnectState.CONNECTING) {
      logInfo("tag_socket_connect", "connect, connecting")
      return
    }
    reconnectCount = 0
    realConnect(false)
    reportConnectStat(ISocket.ConnectStateReason.INITIATIVE)
  }

  /**
   * Only starts the close handshake; connectState changes later, when onClosing and onClosed
   * arrive for this socket.
   */
  private fun doDisconnect(code: ISocket.CloseCode) {
    if (connectState == ISocket.ConnectState.DISCONNECT) {
      return
    }
    socket?.close(code.code, "bye")
  }

  override fun reportProtocolEvent(event: Int, content: String?, attach: Any?) {
    config.reportProtocol(event, content, attach)
  }

  private fun reportSocketError(code: Int, msg: String) {
    config.addStatEvent(WebSocketEvent(
      type = WebSocketEventType.SOCKET_ERROR.type,
      arg0 = code,
      arg1 = msg
    ))
  }

  private fun reportConnectFailed(code: Int, msg: String) {
    config.addStatEvent(WebSocketEvent(
      type = WebSocketEventType.CONNECT_FAILED.type,
      arg0 = code,
      arg1 = msg
    ))
  }

  private fun reportRtt(uri: String, rtt: Long) {
    config.addStatEvent(WebSocketEvent(
      type = WebSocketEventType.RTT.type,
      arg0 = rtt.toInt(),
      uri = uri
    ))
  }

  private fun sendWrapperTimeout(uri: String) {
    config.addStatEvent(WebSocketEvent(
      type = WebSocketEventType.URI_TIMEOUT.type,
      uri = uri
    ))
  }

  /**
   * Swaps only the host part. For example, a URL on host A with getReplaceHost returning B comes
   * back on B with its path unchanged. An empty URL, a URL without a host, or a parse failure
   * returns the input unchanged.
   */
  override fun replaceHost(oldUrl: String): String {
    if (TextUtils.isEmpty(oldUrl)) {
      return oldUrl
    }
    try {
      val host = URI(oldUrl).host
      val replaceHost: String = hostManager.getReplaceHost(host!!)
      if (host == replaceHost) {
        return oldUrl
      }
      return oldUrl.replace(host, replaceHost)
    } catch (e: Exception) {
      // 解析失败时返回原地址
    }
    return oldUrl
  }

  /**
   * OkHttp calls these listener methods on its own threads; each one posts to the main thread so
   * state changes stay on one thread.
   */
  override fun onOpen(webSocket: WebSocket, response: Response) {
    super.onOpen(webSocket, response)
    runOnMain {
      if (socket != webSocket) {
        logError(
          "tag_socket_connect", "onOpen, socket not match, socket:$socket, webSocket:$webSocket"
        )
        return@runOnMain
      }
      changeConnectState(ISocket.ConnectState.CONNECTED, ISocket.ConnectStateReason.INITIATIVE)
      logInfo("tag_socket_connect", "onOpen, connectState:$connectState")
      reportConnectResult(NetSocketStatEvent.ConnectResult.CONNECTED)
      reconnectCount = 0
    }
  }

  // 连接正在关闭
  override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
    super.onClosing(webSocket, code, reason)
    runOnMain {
      if (socket != webSocket) {
        logError(
          "tag_socket_connect", "onClosing, socket not match, socket:$socket, webSocket:$webSocket"
        )
        return@runOnMain
      }
      changeConnectState(
        ISocket.ConnectState.DISCONNECTING,
        ISocket.ConnectStateReason.CLOSING
      )
      logInfo("tag_socket_connect", "onClosing, connectState:$connectState")
      reportConnectResult(NetSocketStatEvent.ConnectResult.CLOSING, code, reason)
    }
  }

  // 连接已关闭
  override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
    super.onClosed(webSocket, code, reason)
    runOnMain {
      if (socket != webSocket) {
        logError(
          "tag_socket_connect", "onClosed, socket not match, socket:$socket, webSocket:$webSocket"
        )
        return@runOnMain
      }
      changeConnectState(ISocket.ConnectState.DISCONNECT, ISocket.ConnectStateReason.CLOSE)
      socket = null
      remoteAddress = null
      logInfo(
        "tag_socket_connect",
        "onClosed, webSocket:$webSocket, connectState:$connectState"
      )
      reportConnectResult(NetSocketStatEvent.ConnectResult.CLOSED, code, reason)
    }
  }

  /**
   * A failure before the socket ever reached CONNECTED is also recorded as a connect failure. The
   * state then moves to DISCONNECT and the socket is cleared, and reconnect starts another attempt
   * until three have been made.
   */
  override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
    super.onFailure(webSocket, t, response)
    runOnMain {
      if (socket != webSocket) {
        logError(
          "tag_socket_connect", "onFailure, socket not match, socket:$socket, webSocket:$webSocket"
        )
        return@runOnMain
      }
      if (connectState != ISocket.ConnectState.CONNECTED) {
        reportConnectFailed(response?.code ?: 0, t.message ?: "")
      }
      onCloseRequest(ISocket.CloseCode.NORMAL)
      changeConnectState(
        ISocket.ConnectState.DISCONNECT,
        ISocket.ConnectStateReason.ERROR_RECONNECT
      )
      socket = null
      remoteAddress = null
      logError(
        "tag_socket_connect",
        "onFailure, webSocket:$webSocket, throwable:$t, response:$response"
      )
      reportConnectResult(NetSocketStatEvent.ConnectResult.FAILURE, reason = t.message)
      reportSocketError(response?.code ?: 0, t.message ?: "")
      reconnect()
    }
  }

  /**
   * Blocking call, reached only through post on an IO thread. The callback receives the body on
   * success, code 1009 when there is no body, and the HTTP status code on other responses. It
   * receives code 1008 when any Throwable is thrown, including one from the callback itself.
   */
  private fun doHttpPost(url: String, data: String, headers: Map<String, String>, callback: Callback<String?>) {
    try {
      val request = Request.Builder()
          .url(url)
          .post(data.toRequestBody("application/json; charset=utf-8".toMediaType()))
      for (entry in headers.entries) {
        request.addHeader(entry.key, entry.value)
      }
      val response = protocolHttpClient.newCall(request.build()).execute()
      if (response.isSuccessful) {
        val body = response.body
        if (body == null) {
          callback.onResult(buildErrorJson(1009))
        } else {
          callback.onResult(body.string())
        }
      } else {
        callback.onResult(buildErrorJson(response.code))
        response.close()
      }
    } catch (e: Throwable) {
      callback.onResult(buildErrorJson(1008))
    }
  }

  /**
   * Serializes a BaseResponse carrying only the status code, giving callers the same response
   * shape as a real reply. An empty string is returned if serialization yields null.
   */
  private fun buildErrorJson(status: Int): String {
    val wrapper = BaseResponse<Any>().also { it.code = status }
    return wrapper.toJsonString().orEmpty()
  }

  /**
   * Moves parsing and callbacks off OkHttp's reader thread, so slow handlers do not stall reading
   * further frames.
   */
  override fun onMessage(webSocket: WebSocket, text: String) {
    super.onMessage(webSocket, text)
    Dispatcher.instance.io().execute { handleTextMessage(webSocket, text) }
  }

  override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
    super.onMessage(webSocket, bytes)
    Dispatcher.instance.io().execute { handleBytesMessage(webSocket, bytes) }
  }
}
