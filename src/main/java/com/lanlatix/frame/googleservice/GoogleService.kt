/*
 * Obtains the device's advertising id and the Play install referrer, caches both in a preference
 * object, and hands them to callers through callbacks or suspend functions. The advertising id
 * comes from binding the ad-id service, then from a reflective SDK call. The referrer comes from
 * an InstallReferrerClient whose setup result is handled in onInstallReferrerSetupFinished, with
 * limited retries. Requests first check the in-memory field, then the cache, and only then
 * register a self-removing listener and start a fetch; results reach every registered listener
 * through the notify helpers, while flags keep one id fetch and one referrer fetch running at a
 * time.
 */
package com.lanlatix.frame.googleservice

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ReflectUtil
import com.lanlatix.frame.util.runOnIo
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import listener.ReferrerCallback
import platform.DebugLogger
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import platform.ServerError
import referrer.GpReferrer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.resume

/**
 * Serves as the frame for both lookups and as the install-referrer listener; config only receives
 * onLoggedIn, after a referrer response has been read successfully.
 */
class GoogleService(private val config: GoogleCallback) : BaseFrame<ReferrerCallback>(),
    EventListener, InstallReferrerStateListener {

    /**
     * In-memory advertising id; filled from the cache or a fetch, and left unchanged when a
     * fetched id is rejected by isInvalidGaId.
     */
    private var gaId = ""
    /**
     * Client from the latest startInstallReferrerClient call; ended and cleared after each setup
     * result, so every retry builds a new one.
     */
    private var referrerClient: InstallReferrerClient? = null

    private val googlePref: FamilyJoinApplyItem by LazyUtils.createLazy { FamilyJoinApplyItem() }
    /**
     * Set for the length of one fetchGAId coroutine so overlapping calls return early and their
     * listeners wait for the running fetch's notification.
     */
    private var fetchingGaId = false
    /**
     * Counts referrer retries for the lifetime of this service; incremented before the limit check
     * in retryReferrerLater.
     */
    private var retryCount = 0
    /**
     * Becomes true once an OK setup response has been read, which makes any retry still queued
     * return without doing anything.
     */
    private val referrerRead = AtomicBoolean(false)
    // 获取 Google Play Referrer 服务相关
    private var referrerFetching = false
    /**
     * Assigned only in initReferrer, by parsing the cached URL; getGpSource and getGpCampaign read
     * it.
     */
    private var gpReferrer: GpReferrer? = null

    companion object {
        private const val TAG = "tag_google_service"
        /**
         * Passed to AdIdServiceConnection when binding the ad-id service.
         */
        private const val CONNECT_TIMEOUT_MS = 11000L
        /**
         * Upper bound for the reflective SDK lookup in getGaIdByGpsSdk.
         */
        private const val FETCH_TIMEOUT_MS = 12000L
        /**
         * With retryCount pre-incremented, retries one and two restart the client and the third
         * call reports GPReferrerRetryCountLimitedError, so at most three connection attempts run.
         */
        private const val MAX_FETCH_RETRY_NUM = 2
    }

    /** The advertising id got so far, empty until a fetch gives one. */
    fun getGoogleAdId(): String = gaId

    // 异步获取 GA ID
    fun getGaIdAsync(listener: ReferrerCallback) {
        // Answers from memory, then from the cache (copying it into gaId), and only when both are
        // empty registers a listener before starting fetchGAId; if a fetch is already running,
        // fetchGAId returns at once and this listener is served by that fetch.
        requireInit {
            if (gaId.isNotEmpty()) {
                listener.onGaidReceived(gaId)
                return@requireInit
            }
            gaId = googlePref.gaId
            if (gaId.isNotEmpty()) {
                listener.onGaidReceived(gaId)
                return@requireInit
            }
            // The wrapper removes itself on its first callback, so the caller is answered at most
            // once per request.
            addListener(object : ReferrerCallback {
                override fun onServiceError(error: ServerError) {
                    removeListener(this)
                    listener.onServiceError(error)
                }

                override fun onGaidReceived(gAid: String) {
                    removeListener(this)
                    listener.onGaidReceived(gAid)
                }
            })
            fetchGAId()
        }
    }

    fun getReferrerAsync(listener: ReferrerCallback) {
        // Same order as getGaIdAsync: memory field, then the cached URL, then a listener plus
        // initReferrer. A referrer parsed from the cache here is returned without being stored in
        // gpReferrer.
        requireInit {
            if (gpReferrer != null) {
                listener.onReferrerReceived(gpReferrer!!)
                return@requireInit
            }
            val referrer = parseReferrerUrl(googlePref.referrerUrl, googlePref.referrerTime)
            if (referrer != null) {
                listener.onReferrerReceived(referrer)
                return@requireInit
            }

            // Removes itself after the first result; a referrer fetch already in progress also
            // answers it, since initReferrer then starts nothing new.
            addListener(object : ReferrerCallback {
                override fun onFetchError(error: ServerError) {
                    super.onFetchError(error)
                    removeListener(this)
                    listener.onFetchError(error)
                }

                override fun onReferrerReceived(gpReferrer: GpReferrer) {
                    super.onReferrerReceived(gpReferrer)
                    removeListener(this)
                    listener.onReferrerReceived(gpReferrer)
                }
            })
            initReferrer()
        }
    }

    /**
     * Loads the cached referrer into gpReferrer, and starts the client only when there is no cache
     * and no fetch already running.
     */
    private fun initReferrer() {
        requireInit {
            if (gpReferrer != null) {
                return@requireInit
            }
            gpReferrer = parseReferrerUrl(googlePref.referrerUrl, googlePref.referrerTime)
            if (gpReferrer != null) {
                // 本地缓存存在，则无需重复获取
                return@requireInit
            }
            if (referrerFetching) {
                return@requireInit
            }
            referrerFetching = true
            // Registered before startInstallReferrerClient so that a failure reported straight
            // from it, such as Play services being unavailable, still clears referrerFetching.
            addListener(object : ReferrerCallback {
                override fun onFetchError(error: ServerError) {
                    super.onFetchError(error)
                    removeListener(this)
                    // Clearing the flag lets a later initReferrer start a new fetch after a
                    // failure or after an empty referrer, which is cached as absent.
                    requireInit { referrerFetching = false }
                }

                override fun onReferrerReceived(gpReferrer: GpReferrer) {
                    super.onReferrerReceived(gpReferrer)
                    removeListener(this)
                    requireInit { referrerFetching = false }
                }
            })
            startInstallReferrerClient()
        }
    }

    // 获取 GA ID
    fun fetchGAId() {
        // Runs the lookup in launch and switches to the IO dispatcher for the blocking bind and
        // reflection calls; a finished run ends in one success or one failure notification.
        launch {
            // Checked and set inside the coroutine, so a call made while another run is pending
            // returns without notifying.
            if (fetchingGaId) {
                return@launch
            }
            fetchingGaId = true
            val gaIdRlt = withContext(Dispatcher.io()) {
                val context = AppUtil.appContext()

                // 1. 尝试绑定 Google 服务获取 GA ID
                val gpsResult = getGpsInfo(context, CONNECT_TIMEOUT_MS)
                if (gpsResult is ApiResult.Success) {
                    val id = gpsResult.value.id
                    return@withContext ApiResult.Success(id)
                }
                // Narrows the bind result so it can be returned as the failure when the SDK path
                // also yields nothing; that bind error is the one listeners see.
                gpsResult as ApiResult.Failure

                // 2. 尝试使用 Google 广告标识符 SDK 获取 GA ID
                val id = getGaIdByGpsSdk(context)
                if (!id.isNullOrEmpty()) {
                    return@withContext ApiResult.Success(id)
                }
                return@withContext gpsResult
            }
            if (gaIdRlt is ApiResult.Success) {
                DebugLogger.logDebugInfo(TAG, "fetchGAId, $gaIdRlt")
                val id = gaIdRlt.value
                // A rejected id is neither stored nor cached, and listeners receive the current
                // gaId field instead, which may be an earlier cached value or empty.
                if (!isInvalidGaId(id)) {
                    gaId = id
                    googlePref.gaId = id
                }
                notifyGaIdSuccess(gaId)
            } else if (gaIdRlt is ApiResult.Failure) {
                AppLogger.logErrorText(TAG, "fetchGAId, $gaIdRlt")
                notifyGaIdFailed(gaIdRlt.error)
            }
            fetchingGaId = false
        }
    }

    // 判断 GA ID 是否有效
    private fun isInvalidGaId(gaId: String): Boolean {
        return gaId.isEmpty() || "00000000-0000-0000-0000-000000000000" == gaId
    }

    /**
     * Blocking lookup: checks that the Play Store package is installed, binds the ad-id service of
     * Play services and reads the id through AdIdService. Any exception becomes a Failure wrapping
     * ServerError, and a null or empty id becomes CommonDataNullError.
     */
    private fun getGpsInfo(context: Context, timeout: Long): ApiResult<GAidInfo> {
        var result: ApiResult<GAidInfo>
        try {
            try {
                // getPackageInfo throws when the package is absent, which ends the lookup with a
                // failure before any bind is attempted.
                context.packageManager.getPackageInfo("com.android.vending", 0)
            } catch (e: Exception) {
                AppLogger.logErrorText(TAG, "getGPSInfo, e:$e")
                result = ApiResult.Failure(ServerError(cause = e))
                return result
            }
            val adIdServiceConnection = AdIdServiceConnection(timeout)
            val serviceIntent = Intent("com.google.android.gms.ads.identifier.service.START")
            serviceIntent.setPackage("com.google.android.gms")
            val hasBinded: Boolean = context.bindService(
                serviceIntent,
                adIdServiceConnection, Context.BIND_AUTO_CREATE
            )
            if (hasBinded) {
                try {
                    val adIdService = AdIdService(adIdServiceConnection.awaitBinder())
                    val advertisingId: String? = adIdService.getId()
                    if (advertisingId == null || advertisingId.isEmpty()) {
                        result = ApiResult.Failure(CommonDataNullError())
                        return result
                    }
                    result = ApiResult.Success(
                        GAidInfo(
                            advertisingId,
                            adIdService.isLimitAdTrackingEnabled(true)
                        )
                    )
                    return result
                } catch (e: Exception) {
                    AppLogger.logErrorText(TAG, "getGPSInfo, e:$e")
                    result = ApiResult.Failure(ServerError(cause = e))
                } finally {
                    // Runs on both the success return and the error path, so the connection is
                    // released after every successful bind.
                    context.unbindService(adIdServiceConnection)
                }
                return result
            }
            // bindService failed
            result = ApiResult.Failure(ServerError("bindService failed"))
        } catch (e: Exception) {
            // Catches exceptions thrown by bindService itself, which the inner handlers do not
            // cover.
            AppLogger.logErrorText(TAG, "getGPSInfo, e:$e")
            result = ApiResult.Failure(ServerError(cause = e))
        }
        return result
    }

    // 通过 Google 广告标识符 SDK 获取 GA ID
    private suspend fun getGaIdByGpsSdk(context: Context): String? {
        // The reflective SDK call is bounded by FETCH_TIMEOUT_MS (12 s). If the class or method
        // yields no info object, times out or throws, this returns null.
        return withTimeoutOrNull(FETCH_TIMEOUT_MS) {
            try {
                // 反射调用 Google 广告标识符 SDK 的方法
                val advertisingClass = "com.google.android.gms.ads.identifier.AdvertisingIdClient"
                val advertisingInfo =
                    ReflectUtil.invokeStatic(advertisingClass, "getAdvertisingIdInfo", arrayOf(Context::class.java), context)
                if (advertisingInfo == null) {
                    null
                } else {
                    // The safe cast turns a non-String result into null, the same as a missing id.
                    ReflectUtil.invoke(advertisingInfo, "getId", arrayOf()) as? String
                }
            } catch (e: Exception) {
                AppLogger.logErrorText(TAG, "getGaIdByGpsSdk, e:$e")
                null
            }
        }
    }

    /**
     * Bridges getReferrerAsync to a suspend call, where a fetch error resumes with null. The
     * resumed flag and isActive check keep a later or cancelled callback from resuming twice.
     */
    override suspend fun awaitGpReferrer(): GpReferrer? =
        suspendCancellableCoroutine { cont ->
            getReferrerAsync(object : ReferrerCallback {
                private var resumed = false
                override fun onFetchError(error: ServerError) {
                    super.onFetchError(error)
                    if (cont.isActive && !resumed) {
                        resumed = true
                        cont.resume(null)
                    }
                }

                override fun onReferrerReceived(gpReferrer: GpReferrer) {
                    super.onReferrerReceived(gpReferrer)
                    if (cont.isActive && !resumed) {
                        resumed = true
                        cont.resume(gpReferrer)
                    }
                }
            })
        }

    /**
     * A service error resumes with an empty string, so an empty result means the lookup failed or
     * gave no usable id.
     */
    override suspend fun awaitGaId(): String =
        suspendCancellableCoroutine { cont ->
            getGaIdAsync(object : ReferrerCallback {
                private var resumed = false
                override fun onServiceError(error: ServerError) {
                    if (cont.isActive && !resumed) {
                        resumed = true
                        cont.resume("")
                    }
                }

                override fun onGaidReceived(gAid: String) {
                    if (cont.isActive && !resumed) {
                        resumed = true
                        cont.resume(gAid)
                    }
                }
            })
        }

    /**
     * Empty when gpReferrer has not been loaded from the cache.
     */
    override fun getGpSource(): String {
        return gpReferrer?.source ?: ""
    }

    override fun getGpCampaign(): String {
        return gpReferrer?.campaign ?: ""
    }

    /**
     * Builds a GpReferrer from utm_source, utm_campaign, utm_content and gclid; a missing source
     * defaults to gp and the others to empty, and time falls back to 0. For example,
     * utm_source=abc&utm_campaign=x gives source abc, campaign x, and empty content and gclid.
     * Returns null only for an empty URL.
     */
    private fun parseReferrerUrl(url: String, referrerTime: Long?): GpReferrer? {
        DebugLogger.logDebugInfo(TAG, "parseReferrerUrl, url: $url")
        if (url.isEmpty()) {
            return null
        }
        val source = getReferrerValue(url, "utm_source") ?: "gp"
        val campaign = getReferrerValue(url, "utm_campaign") ?: ""
        val content = getReferrerValue(url, "utm_content") ?: ""
        val gclid = getReferrerValue(url, "gclid") ?: ""
        val referrer = GpReferrer(source, campaign, content, gclid)
        referrer.time = referrerTime ?: 0L
        DebugLogger.logDebugInfo(TAG, "parseReferrerUrl, referrer: $referrer")
        return referrer
    }

    private fun getReferrerValue(url: String, key: String): String? {
        DebugLogger.logDebugInfo(TAG, "getReferrerValue, key:$key")
        // Group 2 captures the value up to the next & or the end of the string; the first match
        // wins and the value is not URL-decoded. A present but empty value, as in utm_source=&x=1,
        // returns an empty string, so the gp default is not applied.
        val matcher: Matcher = Pattern.compile("(&*)$key=([^&]*)(&|$)").matcher(url)
        if (matcher.find()) {
            return matcher.group(2)
        }
        return null
    }

    // 初始化 Google Play Referrer
    fun startInstallReferrerClient() {
        // Reports failure without any retry when Play services is not available; otherwise the
        // connection result arrives asynchronously in onInstallReferrerSetupFinished.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode =
            googleApiAvailability.isGooglePlayServicesAvailable(AppUtil.appContext())
        if (resultCode != ConnectionResult.SUCCESS) {
            notifyGpReferrerFailed(GooglePlayServicesUnAvailableError())
            return
        }

        referrerClient = InstallReferrerClient.newBuilder(AppUtil.appContext()).build().apply {
            startConnection(this@GoogleService)
        }
    }

    private fun disconnectReferrerClient() {
        referrerClient?.endConnection()
        referrerClient = null
    }

    /**
     * Non-suspending read that returns the memory value, or else the cached one (possibly empty).
     * In that case it also starts a background fetch, even when the cache had an id, and that
     * result only shows up on a later call.
     */
    override fun obtainGaId(): String {
        if (gaId.isNotEmpty()) {
            return gaId
        }
        gaId = googlePref.gaId
        fetchGAId()
        return gaId
    }

    /**
     * Starts both lookups with no caller listener, so results land in the cache for later
     * requests.
     */
    override fun init() {
        fetchGAId()
        initReferrer()
    }

    /**
     * shouldRetry starts true, so every branch that neither succeeds nor sets it false, including
     * a RemoteException while reading, ends in retryReferrerLater.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        var shouldRetry = true
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    val response = referrerClient?.installReferrer
                    val referrerUrl = response?.installReferrer
                    val referrerClickTime = response?.referrerClickTimestampSeconds
                    val appInstallTime = response?.installBeginTimestampSeconds
                    AppLogger.logInfoText(
                        TAG,
                        "referrerUrl:$referrerUrl, referrerClickTime:$referrerClickTime, appInstallTime:$appInstallTime"
                    )
                    // Set only after the read calls have returned without throwing, so a failed
                    // read still allows retries.
                    referrerRead.set(true)
                    val referrer =
                        if (referrerUrl.isNullOrEmpty()) {
                            // An empty referrer is cached as "". parseReferrerUrl treats that as
                            // absent, so a later initReferrer queries the client again, while
                            // listeners still get GpReferrer.empty() now.
                            googlePref.referrerUrl = ""
                            googlePref.referrerTime = 0L
                            GpReferrer.empty()
                        } else {
                            googlePref.referrerUrl = referrerUrl
                            // The stored time is the install-begin timestamp in seconds, not the
                            // click time.
                            googlePref.referrerTime = appInstallTime ?: 0L
                            parseReferrerUrl(referrerUrl, appInstallTime) ?: GpReferrer.empty()
                        }
                    notifyGpReferrerSuccess(referrer)
                    // Reached only after a successful read, whether or not the referrer was empty.
                    config.onLoggedIn()
                    shouldRetry = false
                } catch (e: RemoteException) {
                    AppLogger.logErrorText(TAG, "Install Referrer read e:$e")
                }
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                AppLogger.logInfoText(TAG, "Install Referrer API not supported by the installed Play Store app. Closing connection")
                shouldRetry = false
                notifyGpReferrerFailed(ServerError("Install Referrer API not supported"))
            }

            // These three codes keep shouldRetry true and notify nothing now; listeners hear back
            // only when a later attempt finishes or the retry limit is hit.
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                AppLogger.logInfoText(TAG, "Install Referrer API general errors caused by incorrect usage. Retrying...")
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {
                AppLogger.logInfoText(TAG, "Play Store service is not connected now. Retrying ...")
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                AppLogger.logInfoText(TAG, "Could not initiate connection to the Install Referrer service. Retrying...")
            }

            else -> {
                AppLogger.logInfoText(TAG, "Unexpected responseCode:$responseCode of install referrer response")
                shouldRetry = false
                notifyGpReferrerFailed(GPReferrerUnknownError())
            }
        }
        // The client is ended before any retry, and the retry builds a fresh one.
        disconnectReferrerClient()
        if (shouldRetry) {
            // 在后台重试获取 Google Play Referrer
            retryReferrerLater()
        }
    }

    /**
     * Runs on an IO worker; it skips if a referrer was already read, and otherwise counts the
     * attempt. Trace: retryCount goes from 0 to 1, then to 2, on the first two calls, which
     * restart the client; the third call makes it 3, above the limit of 2, and reports the limit
     * error.
     */
    private fun retryReferrerLater() {
        runOnIo {
            if (referrerRead.get()) {
                AppLogger.logInfoText(TAG, "retryGetGPReferrerSourceFromService, Install referrer has already been read")
                return@runOnIo
            }
            if (++retryCount > MAX_FETCH_RETRY_NUM) {
                DebugLogger.logDebugInfo(TAG, "retryGetGPReferrerSourceFromService, over retry count:$retryCount")
                notifyGpReferrerFailed(GPReferrerRetryCountLimitedError())
            } else {
                DebugLogger.logDebugInfo(TAG, "retryGetGPReferrerSourceFromService, retry count:$retryCount")
                startInstallReferrerClient()
            }
        }
    }

    /**
     * Only logs; no reconnect or notification follows from here.
     */
    override fun onInstallReferrerServiceDisconnected() {
        AppLogger.logInfoText(TAG, "onInstallReferrerServiceDisconnected")
    }

    /**
     * Advertising-id results go to onServiceError and onGaidReceived, and referrer results go to
     * onFetchError and onReferrerReceived, on every registered listener.
     */
    private fun notifyGaIdFailed(error: ServerError) {
        notifyListeners { it.onServiceError(error) }
    }

    private fun notifyGaIdSuccess(gaId: String) {
        notifyListeners { it.onGaidReceived(gaId) }
    }

    private fun notifyGpReferrerFailed(error: ServerError) {
        notifyListeners { it.onFetchError(error) }
    }

    private fun notifyGpReferrerSuccess(referrer: GpReferrer) {
        notifyListeners { it.onReferrerReceived(referrer) }
    }
}
