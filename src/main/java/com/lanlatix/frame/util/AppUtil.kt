/*
 * Keeps the activity stack and the foreground state from the platform's activity callbacks, which
 * run on the main thread. Created activities are appended, resumed ones move to the end and
 * destroyed ones are removed, so the end is the most recently resumed live activity. Started and
 * stopped events change the started count, but stops for a configuration change are held apart so
 * that a rotation fires no background or foreground event. Each callback updates this state before
 * the listeners hear of it. onAttached or setApp must run before any getter, or the lateinit app
 * throws.
 */
package com.lanlatix.frame.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The application and its running activities. [onAttached] registers the activity callbacks; from
 * them AppUtil keeps the activity stack (last = top) and the started count that decides
 * foreground and background, and hands each event on to the registered listeners.
 */
object AppUtil : Application.ActivityLifecycleCallbacks {
    /**
     * Exposed as a static field, so Java callers reach the object as AppUtil.instance.
     */
    @JvmField
    val instance = this

    /**
     * The getter is renamed because the explicit getApp() below would clash with the property's
     * default JVM getter; the same holds for application, context and appContext.
     */
    @get:JvmName("appValue")
    lateinit var app: Application
        private set

    private val activities = CopyOnWriteArrayList<Activity>()
    private val listeners = CopyOnWriteArrayList<ActivityLifecycleListener>()
    private val foregroundListeners = CopyOnWriteArrayList<ForegroundListener>()
    /**
     * Started activities, not counting ones that are restarting after a configuration change;
     * above zero means foreground.
     */
    private var startedCount = 0
    /**
     * Stops caused by a configuration change whose matching start has not come yet. The next start
     * uses one of these up instead of adding to startedCount.
     */
    private var changingConfigCount = 0
    /**
     * onAttached does not reset this, so onInit fires only for the first activity created in the
     * process.
     */
    private var initialized = false

    val isForeground: Boolean get() = startedCount > 0
    @get:JvmName("applicationValue")
    val application: Application get() = app
    @get:JvmName("contextValue")
    val context: Context get() = app
    @get:JvmName("appContextValue")
    val appContext: Context get() = app

    /**
     * Only sets the application; no callbacks are registered, so the stack and the counts stay
     * empty.
     */
    fun setApp(application: Application) {
        app = application
    }

    fun onAttached(application: Application) {
        app = application
        // a newly attached application has no activities yet (a test JVM attaches one per test)
        activities.clear()
        startedCount = 0
        changingConfigCount = 0
        application.registerActivityLifecycleCallbacks(this)
        // addActivityLifecycleListener skips duplicates, so attaching the same application twice
        // adds it once.
        if (application is ActivityLifecycleListener) addActivityLifecycleListener(application)
    }

    fun getApp(): Application = app
    fun getApplication(): Application = app
    fun getContext(): Context = app
    fun getAppContext(): Context = app
    fun context(): Context = app
    fun appContext(): Context = app
    /**
     * Falls back to the application when no running activity is left that is not finishing.
     */
    fun currentContext(): Context = currentActivity() ?: app
    fun getSystemService(name: String): Any? = app.getSystemService(name)

    fun currentActivity(): Activity? = activities.lastOrNull { !it.isFinishing }
    fun getCurrentActivity(): Activity? = currentActivity()
    fun getTopActivity(): Activity? = currentActivity()
    fun topActivity(): Activity? = currentActivity()
    fun appActivity(): Activity? = currentActivity()
    fun getActivityNames(): List<String> = activities.map { it.javaClass.name }
    fun getTopActivityName(): String? = currentActivity()?.javaClass?.simpleName
    fun currentActivityName(): String? = getTopActivityName()
    fun getTopActivityClassName(): String? = currentActivity()?.javaClass?.name

    fun isBackground(): Boolean = !isForeground
    fun isAppBackground(): Boolean = !isForeground
    fun isAppInBackground(): Boolean = !isForeground
    fun isAppForeground(): Boolean = isForeground

    fun addActivityLifecycleListener(listener: ActivityLifecycleListener) {
        // The contains check keeps each listener once. Iteration runs over a snapshot, so a
        // listener may remove itself during a callback.
        if (!listeners.contains(listener)) listeners.add(listener)
    }
    fun addLifecycleListener(listener: ActivityLifecycleListener) = addActivityLifecycleListener(listener)
    fun registerLifecycleListener(listener: ActivityLifecycleListener) = addActivityLifecycleListener(listener)
    /**
     * This overload takes an ActivityLifecycleListener, so it adds to the lifecycle list, not to
     * foregroundListeners.
     */
    fun addForegroundListener(listener: ActivityLifecycleListener) = addActivityLifecycleListener(listener)
    fun removeLifecycleListener(listener: ActivityLifecycleListener) {
        listeners.remove(listener)
    }
    fun unregisterLifecycleListener(listener: ActivityLifecycleListener) = removeLifecycleListener(listener)
    fun removeForegroundListener(listener: ActivityLifecycleListener) = removeLifecycleListener(listener)
    fun addForegroundListener(listener: ForegroundListener) {
        if (!foregroundListeners.contains(listener)) foregroundListeners.add(listener)
    }
    fun removeForegroundListener(listener: ForegroundListener) {
        foregroundListeners.remove(listener)
    }

    /** Recreates every running activity (after a language or skin change). */
    fun refreshAll() {
        activities.forEach { it.recreate() }
    }

    /** Finishes every activity and starts the launcher activity again in a new task. */
    fun restartApp() {
        // Does nothing when the package has no launch intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activities.forEach { it.finish() }
        app.startActivity(intent)
    }

    fun exitApp() {
        activities.forEach { it.finish() }
        // The process is killed at once, so activities asked to finish may never reach their
        // destroy callbacks.
        Process.killProcess(Process.myPid())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        // For the first activity, onInit runs before onActivityCreated.
        if (!initialized) {
            initialized = true
            listeners.forEach { it.onInit() }
        }
        listeners.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        // Rotation example: the stop sets changingConfigCount to 1 and leaves startedCount at 1.
        // The recreated activity's start takes it back to 0, and startedCount stays 1, so no
        // foreground event fires.
        val restarted = changingConfigCount > 0
        if (restarted) changingConfigCount-- else startedCount++
        listeners.forEach { it.onActivityStarted(activity) }
        // This fires only when a real start moves the count from 0 to 1; a second activity
        // starting makes it 2 and fires nothing.
        if (startedCount == 1 && !restarted) {
            listeners.forEach { it.onForeground(); it.onAppForeground() }
            foregroundListeners.forEach { it.onForegroundChanged(true) }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // the resumed activity becomes the top of the stack
        if (activities.remove(activity)) activities.add(activity)
        listeners.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) = listeners.forEach { it.onActivityPaused(activity) }

    override fun onActivityStopped(activity: Activity) {
        val changing = activity.isChangingConfigurations
        // The floor at 0 absorbs stops of activities that started before the callbacks were
        // registered.
        if (changing) changingConfigCount++ else startedCount = (startedCount - 1).coerceAtLeast(0)
        listeners.forEach { it.onActivityStopped(activity) }
        if (startedCount == 0 && !changing) {
            listeners.forEach { it.onBackground(); it.onAppBackground() }
            foregroundListeners.forEach { it.onForegroundChanged(false) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        listeners.forEach { it.onActivitySaveInstanceState(activity, outState) }

    override fun onActivityDestroyed(activity: Activity) {
        // The counts are left alone; only start and stop change them.
        activities.remove(activity)
        listeners.forEach { it.onActivityDestroyed(activity) }
    }
}
