package com.lanlatix.frame.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.handler.ActivityHandler
import com.lanlatix.frame.router.handler.DialogFragmentHandler
import com.lanlatix.frame.router.handler.FragmentHandler
import com.lanlatix.frame.router.manager.RouterConfig

/**
 * Opens the app's screens by path. The paths come from the RouterInit_module_* tables; a path may
 * also be a whole deeplink ("exampleapp://app.example/room?room_id=1"), whose query parameters
 * become string extras. An activity opens by its intent, a dialog fragment is shown over the
 * current activity, and any other fragment opens in [FragmentHostActivity].
 */
object Router {
    private const val TAG = "Router"
    const val SCHEME = "exampleapp"
    const val HOST = "app.example"

    /**
     * The tables, by module name: com.lanlatix.frame.router.RouterInit_module_<name>, one per part
     * that has screens. A table not in the build is skipped.
     */
    private val modules = listOf(
        "app", "account", "backpack", "call", "couple", "debug", "decoration", "eldevia", "email",
        "family", "follow", "friend", "game", "gift", "headline", "image", "level", "medal", "message",
        "moment", "music", "nameplate", "operation", "party", "pk", "profile", "rank", "room",
        "roomtask", "search", "setting", "share", "skin", "store", "superadmin", "wallet", "web",
        "zalrirel",
    )

    private val routes: Map<String, Class<*>> by lazy {
        val map = HashMap<String, Class<*>>()
        modules.forEach { name ->
            try {
                val table = Class.forName("com.lanlatix.frame.router.RouterInit_module_$name")
                    .getConstructor().newInstance() as IRouterInit
                map.putAll(table.getRoutes())
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, "route table $name is not in the build")
            }
        }
        map
    }

    var config: RouterConfig? = null
        private set

    fun setConfig(config: RouterConfig) {
        this.config = config
    }

    val RouterNavigator: Router get() = this
    val navigator: Router get() = this

    /** The deeplink that opens [path] from outside the app. */
    fun buildDeeplink(path: String): String = "$SCHEME://$HOST$path"
    fun buildUrl(path: String) = buildDeeplink(path)
    fun resolvePath(path: String) = buildDeeplink(path)

    /** The route path of a plain path or of a deeplink. */
    private fun routePath(url: String): String {
        return if (url.contains("://")) Uri.parse(url).path.orEmpty() else url.substringBefore('?')
    }

    /** The class that a path (or deeplink) opens; a class name resolves to its class. */
    fun findClass(url: String?): Class<*>? {
        if (url.isNullOrEmpty()) return null
        routes[routePath(url)]?.let { return it }
        return try {
            Class.forName(url)
        } catch (e: ClassNotFoundException) {
            null
        }
    }
    fun getRoute(path: String) = findClass(path)
    fun getRouteClass(path: String) = findClass(path)
    fun routeClass(path: String) = findClass(path)

    /** A new request for [url]; the query parameters of a deeplink become its string extras. */
    fun build(context: Context?, url: String): RouterPostcard {
        val postcard = RouterPostcard(context, routePath(url))
        if (url.contains("?")) {
            val uri = Uri.parse(url)
            uri.queryParameterNames.forEach { postcard.intent.putExtra(it, uri.getQueryParameter(it)) }
        }
        return postcard
    }
    fun navigate(context: Context?, url: String) = build(context, url)
    fun navigateWithObs(context: Context?, url: String) = build(context, url)
    fun navigation(context: Context?, url: String) = build(context, url)
    fun newRequest(context: Context?, url: String) = build(context, url)
    fun with(context: Context?, url: String) = build(context, url)
    fun open(context: Context?, url: String) = build(context, url)
    fun route(context: Context?, url: String) = build(context, url)
    fun path(context: Context?, url: String) = build(context, url)
    fun nav(context: Context?, url: String) = build(context, url)
    fun createPostcard(context: Context?, url: String) = build(context, url)
    fun buildPostcard(context: Context?, url: String) = build(context, url)
    fun routeTo(context: Context?, url: String) = build(context, url)
    fun start(context: Context?, url: String) = build(context, url)
    operator fun invoke(context: Context?, url: String) = build(context, url)

    /** A new instance of the fragment that [path] names, or null when it names none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> createFragment(path: String): T? {
        val clazz = findClass(path) ?: return null
        if (!Fragment::class.java.isAssignableFrom(clazz)) return null
        return clazz.getConstructor().newInstance() as T
    }
    fun <T> getFragment(path: String): T? = createFragment(path)
    fun <T> findDialog(path: String): T? = createFragment(path)
    fun <T> findFragment(path: String): T? = createFragment(path)
    fun <T> createDialogFragment(path: String): T? = createFragment(path)
    fun <T> create(path: String): T? = createFragment(path)
    fun <T> get(path: String): T? = createFragment(path)
    fun <T> navigate(path: String): T? = createFragment(path)
    fun <T> navigation(path: String): T? = createFragment(path)
    operator fun <T> invoke(path: String): T? = createFragment(path)

    /** Fills the target's fields through its generated "<class name>_IBinder", if it has one. */
    fun inject(target: Any) {
        val binder = try {
            Class.forName(target.javaClass.name + "_IBinder").getConstructor().newInstance() as TargetBinder
        } catch (e: ClassNotFoundException) {
            return
        }
        binder.inject(target)
    }
    fun bind(target: Any) = inject(target)
    fun register(target: Any) = inject(target)
    fun init(target: Any) = inject(target)
    fun initialize(target: Any) = inject(target)
    fun compile(target: Any) = inject(target)
    fun injectAction(target: Any) = inject(target)
    fun injectTarget(target: Any) = inject(target)

    /** Leaves the activity, back to the screen under it. */
    fun back(activity: Activity) = activity.finish()

    /** The intent that opens an activity route, or null when the path names no activity. */
    fun buildIntent(postcard: RouterPostcard): Intent? {
        val clazz = findClass(postcard.path) ?: return null
        val context = postcard.context ?: return null
        if (!Activity::class.java.isAssignableFrom(clazz)) return null
        return Intent(postcard.intent).setClass(context, clazz)
    }

    /** Opens the request: first through the interceptors of its target, then by the target's kind. */
    fun start(postcard: RouterPostcard) {
        val clazz = findClass(postcard.path)
        if (clazz == null) {
            Log.e(TAG, "no route for ${postcard.path}")
            return
        }
        postcard.className = clazz.name
        val interceptors = try {
            (Class.forName(clazz.name + "_IInterceptor").getConstructor().newInstance() as RouteInterceptor).interceptors
        } catch (e: ClassNotFoundException) {
            emptyArray()
        }
        proceed(postcard, interceptors, 0)
    }

    private fun proceed(postcard: RouterPostcard, interceptors: Array<UriInterceptor>, index: Int) {
        if (index >= interceptors.size) {
            dispatch(postcard)
            return
        }
        interceptors[index].intercept(object : UriInterceptor.Chain {
            override fun request() = postcard

            override fun proceed(innerRequest: RouterPostcard) = proceed(innerRequest, interceptors, index + 1)

            override fun abort() {
                Log.i(TAG, "route ${postcard.path} aborted")
            }
        })
    }

    private fun dispatch(postcard: RouterPostcard) {
        val clazz = findClass(postcard.className) ?: return
        val context = postcard.context ?: config?.currentActivity()
        postcard.context = context
        when {
            Activity::class.java.isAssignableFrom(clazz) -> {
                if (context !is Activity) postcard.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityHandler().handle(postcard)
            }
            DialogFragment::class.java.isAssignableFrom(clazz) -> {
                val activity = (context as? FragmentActivity) ?: (config?.currentActivity() as? FragmentActivity)
                postcard.fragmentManager = postcard.fragmentManager ?: activity?.supportFragmentManager
                DialogFragmentHandler().handle(postcard)
            }
            Fragment::class.java.isAssignableFrom(clazz) -> FragmentHandler().handle(postcard)
            else -> Log.e(TAG, "route ${postcard.path} opens no screen: $clazz")
        }
    }
}
