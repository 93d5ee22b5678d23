// Stand-in for the Snap kit's core (a sign-in service that can't be had here; the tree holds only
// parts of the kit): one injector per process hands the login kit its context, a token manager
// with no signed-in user and a login-state controller. See networking/AuthTokenManager.kt.
package com.snap.corekit

import android.content.Context
import api.LoginApi
import com.snap.corekit.controller.LoginStateController
import com.snap.corekit.metrics.MetricQueue
import com.snap.corekit.metrics.models.KitType
import com.snap.corekit.metrics.models.OpMetric
import com.snap.corekit.networking.AuthTokenManager
import com.snap.corekit.networking.ClientFactory

/** What the kit's injector gives the login kit. */
interface ActivityInjector {
    fun context(): Context
    fun authTokenManager(): AuthTokenManager
    fun loginStateController(): LoginStateController
    fun sessionStore(): Any
    fun sessionClient(): Any
    fun operationalMetricsQueue(): MetricQueue<OpMetric>
    fun clientFactory(): ClientFactory
    fun coreServices(): CoreServices
    fun kitRegistry(): KitRegistry
}

/** The kits registered in this process, by version. */
class KitRegistry {
    val versions = mutableListOf<String>()
    fun registerVersion(version: String) {
        versions.add(version)
    }
}

class CoreServices(val context: Context)

object CoreKit {
    private var injector: ActivityInjector? = null

    @JvmStatic
    @Synchronized
    fun getInjector(context: Context): ActivityInjector = injector ?: StandInInjector(context.applicationContext ?: context).also { injector = it }

    private class StandInInjector(private val context: Context) : ActivityInjector {
        private val controller = LoginStateController()
        private val tokenManager = AuthTokenManager(controller)
        private val registry = KitRegistry()
        private val metrics = MetricQueue<OpMetric>()
        private val services = CoreServices(context)
        override fun context() = context
        override fun authTokenManager() = tokenManager
        override fun loginStateController() = controller
        override fun sessionStore(): Any = tokenManager
        override fun sessionClient(): Any = tokenManager
        override fun operationalMetricsQueue() = metrics
        override fun clientFactory() = ClientFactory()
        override fun coreServices() = services
        override fun kitRegistry() = registry
    }
}

/** The kit's start: sets up the injector with the application context. */
object SnapKitInitializer {
    @JvmStatic
    fun initSDK(context: Context) {
        CoreKit.getInjector(context)
    }
}
