/*
 * Runs two game interceptors against the test backend from a plain FragmentActivity. The Ludo one
 * must unpack the game's package into the game directory before calling its continue callback. The
 * Oblanex one, with its package taken off the backend, must hand a GameNotExistError to its error
 * callback. Both results come through callbacks, so the test polls the main looper until they
 * arrive.
 */
package com.lanlatix.weparty.module.weldadex.interceptor

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.RouterPostcard
import com.lanlatix.weparty.module.game.data.GameNotExistError
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.zalvovo.data.Game
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ServerError
import standin.TestBackend

/** Entering a game room first checks the game's package with the game hub (weldaDexManager). */
@RunWith(RobolectricTestRunner::class)
class EnterGameInterceptorTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aGamePackageIsInstalledBeforeEnteringAndAGameNotOfferedIsRefused() {
        // The nanoTime suffix means the login name never repeats across runs.
        TestBackend.signIn(backend.state.login("enter-game-player-${System.nanoTime()}"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        var entered = false
        LudoInterceptor(RouterPostcard(activity), { entered = true })
        waitFor { entered }
        assertTrue(File(FilePath.getGameDir(), "ludo/version.txt").readText().contains("\"versionCode\":1"))
        // the package was fetched from its resourceUrl and unpacked: the game's page is there
        assertTrue(File(FilePath.getGameDir(), "ludo/index.html").readText().contains("ludo"))

        // Removing the entry from the backend's package map makes the game unoffered. The !! fails
        // the test at once if the entry was already missing.
        val oblanex = backend.http.games.gamePackages.remove(Game.OBLANEX.type)!!
        try {
            var error: ServerError? = null
            OblanexInterceptor(RouterPostcard(activity), null, { error = it })
            waitFor { error != null }
            // This compares exact classes, so a subclass of GameNotExistError would not pass.
            assertEquals(GameNotExistError::class.java, error!!.javaClass)
        } finally {
            // The entry is restored in finally, so later tests on the shared backend still find
            // the game even when the assertions above fail.
            backend.http.games.gamePackages[Game.OBLANEX.type] = oblanex
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 30 seconds. Each round idles the main looper so posted callbacks run,
        // then sleeps 20 ms so work on other threads can progress.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
