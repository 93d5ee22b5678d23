package com.lanlatix.weparty

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlatix.frame.router.manager.deeplinkRouterManager
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.debug.DebugPrefs
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.storage.AppPref
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import java.io.File

/**
 * The start command of the README (not one of the tests: `mvn test` leaves it out by its name).
 * It starts the backend stand-in and points DebugPrefs' URL settings at it, then starts the app as
 * Android does (Robolectric has created App from the manifest), from the launcher intent of the
 * manifest, and each activity that the start opens after it; then it prints the visible texts of the screen
 * that stays, top to bottom, and writes that screen as a PNG. -Ddeeplink=... goes into the launch
 * intent's deeplink extra, -Dpng=... names the PNG (target/start.png by default), -Dphone=... logs
 * a number in first (-Dregistered=true: one that has registered).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val backend = BackendStandIn().start()
        DebugPrefs.httpUrl = backend.httpUrl
        DebugPrefs.socketUrl = backend.socketUrl
        println("backend stand-in: ${backend.httpUrl}")
        // -Dphone=NUMBER: that number logs in first with the code the stand-in sent to it, so a new
        // account registers next; with -Dregistered=true it has a gender and the home page shows.
        System.getProperty("phone")?.takeIf { it.isNotEmpty() }?.let { phone ->
            runBlocking {
                loginManager().phoneVerifyCode(phone, GetVerifyCodeReason.REGISTER)
                loginManager().phoneVerifyCodeRegister(phone, backend.http.account.sentCodes.getValue(phone), "")
            }
            val registered = System.getProperty("registered") == "true"
            if (registered) backend.state.profiles.getValue(loginManager().getUid()).gender = Gender.MALE.gender
            AppPref.needRegister = !registered
            DebugPrefs.httpUrl = backend.httpUrl
            DebugPrefs.socketUrl = backend.socketUrl
        }
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        System.getProperty("deeplink")?.takeIf { it.isNotEmpty() }?.let {
            intent?.putExtra(deeplinkRouterManager().deeplinkKey(), it)
        }
        var screen: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            ShadowLooper.idleMainLooper()
            if (!activity.isFinishing) screen = activity
            // The activity that this one started is started next, resolved as the system would.
            intent = shadowOf(activity).nextStartedActivity?.also { next ->
                if (next.component == null) {
                    val info = app.packageManager.resolveActivity(next, 0)?.activityInfo
                    next.component = info?.let { ComponentName(it.packageName, it.name) }
                }
            }?.takeIf { it.component != null }
        }
        val shown = checkNotNull(screen) { "no screen stayed open" }
        println("screen: ${shown.javaClass.name}")
        val root = shown.window.decorView
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("png") ?: "target/start.png").absoluteFile
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: $png")
        backend.shutdown()
    }

    /** The texts shown on the screen, top to bottom, then left to right. */
    private fun texts(root: View): List<String> {
        val found = mutableListOf<Pair<Rect, String>>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) {
                val rect = Rect()
                if (view.getGlobalVisibleRect(rect)) found += rect to view.text.toString()
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found.sortedWith(compareBy({ it.first.top }, { it.first.left })).map { it.second }
    }
}
