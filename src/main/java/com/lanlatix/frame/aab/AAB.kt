/*
 * Acts as the single process-wide entry point for feature modules. Download and install calls go
 * to lazily created StoreDownloadController and SplitInstallController instances. Logging goes to
 * the logger from AabConfig. initialize stores the application and logger and registers for
 * foreground and network events, so it must run before logging or getContext, because those read
 * lateinit fields that throw if unset. Coming to the foreground or regaining a connection each
 * start a download pass tagged with a matching DownloadType.
 */
package com.lanlatix.frame.aab

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import store.callback.RequestCallback
import com.lanlatix.frame.aab.download.DownloadController
import com.lanlatix.frame.aab.download.DownloadType
import com.lanlatix.frame.aab.install.InstallController
import com.lanlatix.frame.util.ActivityLifecycleListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.NetworkStateListener
import com.lanlatix.frame.util.addNetworkListener

@SuppressLint("StaticFieldLeak")
object AAB : DownloadController, InstallController, ActivityLifecycleListener, RequestCallback,
    NetworkStateListener {

    /**
     * Created on first use, so touching AAB does not build either controller until a download or
     * install call needs it.
     */
    private val downloader: Lazy<DownloadController> = lazy {
        StoreDownloadController()
    }

    private val installer: Lazy<InstallController> = lazy {
        SplitInstallController()
    }

    lateinit var application: Application
    private var appContext: Context? = null

    private lateinit var log: RequestCallback

    /**
     * Prefers a context set through setAppContext or createNewContext and falls back to the
     * application.
     */
    fun getContext(): Context {
        return appContext ?: application
    }

    fun getDownloader(): DownloadController {
        return downloader.value
    }

    fun getInstaller(): InstallController {
        return installer.value
    }

    override fun downloadModule(module: FeatureModule) {
        return getDownloader().downloadModule(module)
    }

    override fun startDownload(type: DownloadType) {
        getDownloader().startDownload(type)
    }

    override fun installModule(module: FeatureModule) {
        getInstaller().installModule(module)
    }

    override fun uninstallModule(module: FeatureModule) {
        getInstaller().uninstallModule(module)
    }

    override fun isModuleReady(module: FeatureModule): Boolean {
        return getInstaller().isModuleReady(module)
    }

    override fun isModuleInstalled(module: FeatureModule): Boolean {
        return getInstaller().isModuleInstalled(module)
    }

    override fun onAppForeground() {
        super.onAppForeground()
        getDownloader().startDownload(DownloadType.GO_FOREGROUND)
    }

    override fun onNetworkChanged(connected: Boolean) {
        // Losing connectivity does nothing; only a reconnect starts a download.
        if (connected) {
            getDownloader().startDownload(DownloadType.NET_CONNECTED)
        }
    }

    fun initialize(playCoreConfig: AabConfig) {
        application = playCoreConfig.application
        log = playCoreConfig.logger
        AppUtil.addForegroundListener(this)
        addNetworkListener(this)
    }

    override fun logDebug(tag: String, message: String) {
        log.logDebug(tag, message)
    }

    override fun logError(tag: String, message: String, throwable: Exception?) {
        log.logError(tag, message, throwable)
    }

    fun setAppContext(context: Context?) {
        this.appContext = context
    }

    /**
     * Builds a fresh context for the app's own package with no flags and stores it as appContext.
     * Any failure, including a null result caught through !!, is logged and leaves the previous
     * context in place.
     */
    fun createNewContext() {
        try {
            val context = getContext().createPackageContext(getContext().packageName, 0)!!
            setAppContext(context)
        } catch (e: Exception) {
            logError("tag_aab", "createNewContext", e)
        }
    }
}
