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
import standin.TestBackend
import java.io.File
import java.time.LocalDate
import com.google.gson.JsonObject
import com.lanlatix.weparty.zalvovo.data.Game
import java.util.concurrent.TimeUnit

/**
 * The start command of the README (not one of the tests: `mvn test` leaves it out by its name).
 * It starts the backend stand-in and points DebugPrefs' URL settings at it, then starts the app as
 * Android does (Robolectric has created App from the manifest), from the launcher intent of the
 * manifest, and each activity that the start opens after it; then it prints the visible texts of the screen
 * that stays, top to bottom, and writes that screen as a PNG. -Ddeeplink=... goes into the launch
 * intent's deeplink extra, -Dpng=... names the PNG (target/start.png by default), -Dphone=... logs
 * a number in first (-Dregistered=true: one that has registered), -DopenRoom=true opens a room in
 * the stand-in first (its owner is the stand-in's first user, so the room is 100001), with
 * -DroomGame=<game code> (domino, ludo, ...) a game of that kind created in it.
 * The main looper runs with its clock until the screen settles, and an activity that opens later
 * (a room entered after its join) is followed too.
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
        TestBackend.pointHostsAt(backend.httpUrl)
        println("backend stand-in: ${backend.httpUrl}")
        if (System.getProperty("openRoom") == "true") {
            val owner = backend.state.login("start-room-owner").uid
            println("room open: ${backend.state.join(owner, owner)!!.roomId}")
            // -DroomGame=domino (a game's code): the room's owner has created that game in it.
            System.getProperty("roomGame")?.let { Game.all().firstOrNull { game -> game.code == it } }?.let { game ->
                val config = JsonObject().apply {
                    addProperty("game", game.type)
                    addProperty("gameType", 1)
                    addProperty("playerNum", 2)
                    addProperty("gameFee", 100)
                    addProperty("rtcRoomId", owner)
                }
                println("room game: ${game.code}, ${backend.http.melsaLors.answer(owner, "gamePlatform/common/melsaLor/init", config)?.code}")
            }
        }
        // -Dphone=NUMBER: that number logs in first with the code the stand-in sent to it, so a new
        // account registers next; with -Dregistered=true it has a gender and the home page shows.
        System.getProperty("phone")?.takeIf { it.isNotEmpty() }?.let { phone ->
            runBlocking {
                loginManager().phoneVerifyCode(phone, GetVerifyCodeReason.REGISTER)
                loginManager().phoneVerifyCodeRegister(phone, backend.http.account.sentCodes.getValue(phone), "")
            }
            val registered = System.getProperty("registered") == "true"
            if (registered) {
                backend.state.profiles.getValue(loginManager().getUid()).gender = Gender.MALE.gender
                // a user who comes back: today's sign-in is taken, so its page opens over no screen
                backend.http.tasks.signIns.getOrPut(loginManager().getUid()) { ArrayList() }.add(LocalDate.now())
            }
            AppPref.needRegister = !registered
            DebugPrefs.httpUrl = backend.httpUrl
            DebugPrefs.socketUrl = backend.socketUrl
            TestBackend.pointHostsAt(backend.httpUrl)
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
            println("started: ${cls.name}${if (activity.isFinishing) " (finished)" else ""}")
            if (!activity.isFinishing) screen = activity
            // The activity that this one (or the app) starts, now or once the screen has waited, is
            // started next, resolved as the system would; one that finishes at once leaves the
            // screen before it to wait on.
            intent = null
            while (intent == null) {
                val next = settle(screen ?: activity) ?: break
                if (next.component == null) {
                    val info = app.packageManager.resolveActivity(next, 0)?.activityInfo
                    next.component = info?.let { ComponentName(it.packageName, it.name) }
                }
                // An intent that no activity of the app takes (a store page, a browser) opens
                // nothing here: the screen goes on.
                if (next.component != null) intent = next else println("not started: $next")
            }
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

    /**
     * Runs the main looper with its clock in steps of 100 ms (the network answers on its own
     * threads meanwhile) until an activity is started, or until the screen's texts stayed the same
     * for two seconds of the clock (30 s at most); returns the started activity's intent.
     */
    private fun settle(activity: Activity): Intent? {
        val app = RuntimeEnvironment.getApplication()
        var last = emptyList<String>()
        var quiet = 0
        val end = System.currentTimeMillis() + 30_000
        while (quiet < 20 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { return it }
            Thread.sleep(20)
            val now = texts(activity.window.decorView)
            if (now == last) quiet++ else quiet = 0
            last = now
        }
        return null
    }

    private fun windowRect(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The texts shown on the screen, top to bottom, then left to right. */
    private fun texts(root: View): List<String> {
        val found = mutableListOf<Pair<Rect, String>>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) {
                // Where it is in the window, kept when it shows within the screen and within each
                // of its parents (a page of a pager beside the shown one, or a footer below its
                // list, does not).
                val rect = windowRect(view)
                var parent = view.parent
                var visible = rect.intersect(0, 0, root.width, root.height)
                while (visible && parent is View) {
                    visible = rect.intersect(windowRect(parent))
                    parent = parent.parent
                }
                if (visible) found += rect to view.text.toString()
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found.sortedWith(compareBy({ it.first.top }, { it.first.left })).map { it.second }
    }
}
