/*
 * Application entry point that brings up the app's shared services in a fixed order at process
 * start. attachBaseContext runs first: it publishes the singleton instance, installs the
 * environment config and records the start time. onCreate then registers configs, providers and
 * listeners with the framework modules before any service that depends on them starts. Most
 * services are lazy properties, so each is created on first read, either directly in onCreate or
 * later when a framework module calls the provider lambda registered for it. Lifecycle callbacks
 * forward configuration, memory and background events to the matching services.
 */
package com.lanlatix.weparty

import aabconfig.AABCallback
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.room.Room
import appconfig.Config
import com.lanlatix.frame.aab.AAB
import com.lanlatix.frame.aab.util.getResString
import com.lanlatix.frame.apm.setApmService
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.crash.CrashManager
import com.lanlatix.frame.data.json.registerGsonAdapter
import com.lanlatix.frame.deviceid.DeviceIdServiceHolder
import com.lanlatix.frame.download.ResourceUtil
import com.lanlatix.frame.getStorageService
import com.lanlatix.frame.googleservice.GoogleServiceHolder
import com.lanlatix.frame.image.getImageService
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.log.XlogHelper
import com.lanlatix.frame.media.MediaServiceFactory
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.oss.setOssServiceProvider
import com.lanlatix.frame.oss.tencent.QCloudOssService
import com.lanlatix.frame.push.manager.getPushService
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.router.manager.deeplinkRouterManager
import com.lanlatix.frame.security.SecurityServiceFactory
import com.lanlatix.frame.setStorageConfig
import com.lanlatix.frame.share.setShareConfig
import com.lanlatix.frame.sound.SoundPlayerFactory
import com.lanlatix.frame.statistics.report.setWeNextStatConfig
import com.lanlatix.frame.tceffect.TCEffectManager
import com.lanlatix.frame.util.ActivityLifecycleListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.SayHiData
import com.lanlatix.frame.util.initNetworkUtil
import com.lanlatix.weparty.apm.ApmConfig
import com.lanlatix.weparty.apm.initApm
import com.lanlatix.weparty.commonui.SmartRefreshConfig
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy
import com.lanlatix.weparty.crash.CrashListener
import com.lanlatix.weparty.crash.initCrash
import com.lanlatix.weparty.deviceidservice.DeviceIdServiceConfig
import app.effect.config.EffectConfig
import com.lanlatix.weparty.effect.HeadlineOpListener
import com.lanlatix.weparty.media.MediaConfig
import com.lanlatix.weparty.media.MediaManager
import com.lanlatix.weparty.module.attribution.AttributionModule
import com.lanlatix.weparty.module.call.CallModule
import com.lanlatix.weparty.network.NetworkManager
import com.lanlatix.weparty.network.NetworkConfig
import com.lanlatix.weparty.oss.QCloudOssConfig
import com.lanlatix.weparty.push.NotificationUtil
import com.lanlatix.weparty.push.PushServiceImpl
import com.lanlatix.weparty.share.ShareConfig
import com.lanlatix.weparty.sound.SoundPlayerImpl
import com.lanlatix.weparty.stat.StatConfig
import com.lanlatix.weparty.storage.db.AppDatabase
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.webview.JSBridgeConfig
import com.lanlatix.weparty.webview.WebCacheConfig
import com.lanlatix.weparty.webview.jsbridge.manager.JSBridgeManagerHolder
import com.lanlatix.weparty.webview.loader.setWebCacheConfig
import com.lanlatix.weparty.webview.payermax.PayermaxHelper
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.play.core.splitcompat.SplitCompatApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.opensource.svgaplayer.control.SVGAManager
import com.opensource.svgaplayer.control.SvgaConfig
import com.opensource.svgaplayer.disk.DiskCacheParams
import com.opensource.svgaplayer.executor.Executors
import com.opensource.svgaplayer.remote.ImageFetcher
import app.router.AppRouterImpl
import app.env.AppEnvProvider
import app.effect.create as createEffect
import app.effect.init as initEffect
import env.AppEnv
import app.googleservice.stat.StatGoogleCallback
import gsonconfig.GsonAdapterConfig
import app.image.config.ImageUrlResizer
import imageload.BitmapLoadListener
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import app.locale.LocaleManager
import logconfig.FileAppenderConfig
import me.weishu.reflection.Reflection
import com.lanlatix.frame.router.manager.RouterConfig
import securityconfig.SecurityProvider
import storageconfig.StorageConfig
import timelog.TimeLog

class App : SplitCompatApplication(), ActivityLifecycleListener {
    /**
     * Each `by lazy` service is built once, on its first read, under the default synchronized lazy
     * mode. Reads inside onCreate therefore also decide when construction happens.
     */
    val networkService by lazy { NetworkService.create(NetworkConfig()) }
    val networkManager by lazy { NetworkManager() }
    val ossService by lazy { QCloudOssService.create(QCloudOssConfig()) }
    val downloadService by lazy { ResourceUtil.create(AppEnvProvider()) }
    val urlConfig get() = app.url.UrlConfig
    val effect by lazy { createEffect(EffectConfig()) }
    val googleService by lazy { GoogleServiceHolder.create(StatGoogleCallback()) }
    val deviceIdService by lazy { DeviceIdServiceHolder.create(DeviceIdServiceConfig()) }
    val jsBridgeManager by lazy { JSBridgeManagerHolder.create(JSBridgeConfig()) }
    val mediaService by lazy { MediaServiceFactory.create(MediaConfig()) }
    val mediaManager by lazy { MediaManager() }
    val soundPlayer by lazy { SoundPlayerFactory.create(SoundPlayerImpl()) }
    val languageManager by lazy { LanguageManagerHolder.create(LocaleManager()) }
    val securityService by lazy { SecurityServiceFactory.create(SecurityProvider()) }
    /**
     * Stays 0 until attachBaseContext runs. After that it holds the elapsedRealtime reading taken
     * just after the base context is attached.
     */
    var startElapsedTime: Long = 0
        private set
    /**
     * The Room database is built on first read of this property. The file name is fixed, so
     * changing it would make the app use a different database file from the one existing installs
     * already have.
     */
    val database: AppDatabase by lazy {
        Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java,
            "weparty_app_db"
        ).build()
    }

    override fun onInit() {
        super.onInit()
        CallModule.appInit()
    }

    override fun onBackground() {
        super.onBackground()
        CallModule.appBackground()
    }

    /**
     * Reading languageManager here creates the locale manager if onCreate has not reached
     * initLanguage yet.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        languageManager.onConfigurationChanged(newConfig)
    }

    override fun attachBaseContext(base: Context?) {
        TimeLog.logInfoText("tag_time_app_start", "app attachBaseContext start")
        // Assigned before anything else, so code reached from AppEnv, AppUtil or the base attach
        // can already use App.instance.
        instance = this
        AppEnv.setConfig(Config())
        AppUtil.setApp(this)
        super.attachBaseContext(base)
        // A failure here is only logged, so startup goes on even if the unseal call throws on some
        // platform version.
        try {
            Reflection.unseal(base)
        } catch (e: Throwable) {
            AppLogger.logError("App", "Reflection", e)
        }
        // Taken after super.attachBaseContext and the unseal attempt, so it does not count that
        // work.
        startElapsedTime = SystemClock.elapsedRealtime()
        AppUtil.onAttached(this)
        TimeLog.logInfoText("tag_time_app_start", "app attachBaseContext end")
    }

    // Preferences are handed to the storage service, which wraps the platform ones.
    override fun getSharedPreferences(name: String, mode: Int): SharedPreferences {
        val storageService = getStorageService()
        return storageService.getPreferences(name, 2, super.getSharedPreferences(name, mode))
    }

    override fun onCreate() {
        super.onCreate()
        TimeLog.logInfoText("tag_time_app_start", "app onCreate start")

        // APM, security and logging come first, so the registrations after them can already log
        // and report.
        setApmService(ApmConfig())
        securityService.init()
        initLogging()

        setStorageConfig(StorageConfig())
        CrashManager.init(CrashListener())

        // JSON解析器配置
        registerGsonAdapter(GsonAdapterConfig())

        setShareConfig(ShareConfig())

        // AAB的回调
        AAB.initialize(AABCallback())

        // The stat config is handed over as a lambda, so StatConfig is not constructed at this
        // point.
        setWeNextStatConfig { StatConfig() }

        initCrash(this)
        googleService.init()

        initRouter()

        initLanguage()

        initNetwork()
        initNetworkUtil()
        getImageService().resizer = ImageUrlResizer()

        // The OSS, JS bridge, resource and effect providers each return a lazy property. The
        // service behind each one is created only when its module first invokes the provider, not
        // here.
        setOssServiceProvider {
            ossService
        }

        JSBridgeManagerHolder.setProvider {
            jsBridgeManager
        }

        setWebCacheConfig(WebCacheConfig())

        // resource
        ResourceUtil.setProvider {
            downloadService
        }

        // effect
        initEffect {
            effect
        }

        // 全局UI配置
        SmartRefreshConfig.setupSmartRefresh(this)
        WindowManagerProxy.flush()

        initTcEffect()

        initSvga()
        initFirebase()
        initDeeplink()
        initPush()
        initFacebookEvents()
        initPayermax()

        initApm(this)

        // This is the first read of networkService, so the service is created here. That happens
        // after initNetwork and initNetworkUtil have already run.
        networkService.onStart()
        // First read of deviceIdService, which creates it with DeviceIdServiceConfig before
        // updating the ID.
        deviceIdService.updateDeviceId()

        initAttribution()
        initPrivacy()

        // First read of soundPlayer: it is created and prepared as the last step of startup.
        soundPlayer.prepare()

        TimeLog.logInfoText("tag_time_app_start", "app onCreate end")
        emptyHook()
    }

    fun initSvga() {
        // The SVGA disk cache sits in the "svga" folder under the app cache dir. Entries are kept
        // for TimeUnit.DAYS.toMillis(10) = 864,000,000 ms, and the cache is capped at 100L * 1024
        // * 1024 = 104,857,600 bytes.
        val cacheDir = object : com.opensource.svgaplayer.disk.DecorApi {
            override fun getPath(): File = File(applicationContext.cacheDir, "svga")

            override fun getCacheParams(): DiskCacheParams {

                return object : DiskCacheParams {
                    override fun getMaxAgeMs(): Long = TimeUnit.DAYS.toMillis(10)

                    override fun getMaxSizeBytes(): Long = 100L * 1024 * 1024
                }
            }
        }
        // Decode, IO and background work all share the same Dispatcher IO executor.
        val decodeExecutor = object : Executors {
            override fun decodeExecutor(): Executor = Dispatcher.ioExecutor()

            override fun ioExecutor(): Executor = Dispatcher.ioExecutor()

            override fun backgroundExecutor(): Executor = Dispatcher.ioExecutor()
        }

        // SVGA images are loaded through the app's image service. A cancelled load is reported to
        // SVGA as a failure with its own message, so the player only ever sees success or failure.
        // The callback is nullable, and when it is null the result is dropped.
        val imageLoader = object : ImageFetcher {
            override fun fetchImage(
                url: String,
                forKey: String,
                callback: ImageFetcher.Callback?
            ) {
                getImageService().loadBitmap(url, object : BitmapLoadListener {
                    override fun onFailure() {
                        super.onFailure()
                        callback?.onFailure(Exception("load image failed"), forKey)
                    }

                    override fun onSuccess(bitmap: Bitmap) {
                        super.onSuccess(bitmap)
                        callback?.onSuccess(bitmap, forKey)
                    }

                    override fun onCancel() {
                        super.onCancel()
                        callback?.onFailure(Exception("load image canceled"), forKey)
                    }
                })
            }
        }

        // SvgaConfig takes its arguments by position, so swapping any of them changes which
        // setting receives the executor, the debug-derived flag, the cache or the image loader.
        val config = SvgaConfig(
            null, null, null, null,
            decodeExecutor, !AppEnv.isDebug(), null, null,
            cacheDir,
            null, imageLoader, false, 750f, false, false
        )

        SVGAManager.init(applicationContext, config)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Closes the file appender set up in initLogging.
        AppLogger.closeAppender()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Passes the memory-trim level on to the image service so it can shrink its caches.
        getImageService().onTrimMemory(level)
    }

    fun initLanguage() {
        // This is the first read of languageManager during onCreate, unless a configuration change
        // already created it.
        languageManager.init()
    }

    fun initNetwork() {
        networkManager.initialize(this)
    }

    fun initPayermax() {
        PayermaxHelper.init(this)
    }

    fun initPush() {
        getPushService().setListener(PushServiceImpl())
        // The notification channel name comes from a string resource, read through the AAB helper
        // registered earlier in onCreate.
        NotificationUtil.init(getResString(R.string.channel_event))
    }

    fun initDeeplink() {
        deeplinkRouterManager().setRouter(AppRouterImpl())
    }

    fun initTcEffect() {
        TCEffectManager.setConfig(HeadlineOpListener())
    }

    fun initLogging() {
        // Xlog is given the same FilePath.logPath for both path arguments. The app logger's file
        // appender is attached only after Xlog has been initialized.
        XlogHelper.initXlog(
            2,
            FilePath.logPath,
            FilePath.logPath,
            false
        )
        AppLogger.setFileAppender(FileAppenderConfig())
    }

    fun initRouter() {
        // The same AppRouterImpl type also serves as the deeplink router in initDeeplink, but each
        // call creates a separate instance.
        Router.setConfig(AppRouterImpl())
    }

    fun initFirebase() {
        // Analytics collection is switched on and the personalized-ads user property is set to
        // "true" on every process start, with no check of the build type.
        val analytics = FirebaseAnalytics.getInstance(applicationContext)
        analytics.setUserProperty("allow_personalized_ads","true")
        analytics.setAnalyticsCollectionEnabled(true)
    }

    fun emptyHook() {
        // Intentionally empty.
    }

    fun initPrivacy() {
        // The flag passed here is true in non-debug builds and false in debug builds.
        SayHiData.init(this, !AppEnv.isDebug())
    }

    fun initFacebookEvents() {
        // Facebook SDK logging is configured only in non-debug builds, and debug builds leave the
        // SDK settings untouched.
        if (!AppEnv.isDebug()) {
            FacebookSdk.setIsDebugEnabled(AppEnv.isDebug())
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }
    }

    fun initAttribution() {
        // Runs initialize, then start, then flush, in that order within the same call.
        AttributionModule.initialize()
        AttributionModule.start()
        AttributionModule.flush()
    }

    companion object {
        /**
         * Set in attachBaseContext. Reading it before that point throws
         * UninitializedPropertyAccessException, because it is lateinit.
         */
        lateinit var instance: App
    }
}
