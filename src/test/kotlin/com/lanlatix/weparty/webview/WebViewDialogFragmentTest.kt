/*
 * Drives the half-screen web dialog under Robolectric along three paths: opening a lucky game by
 * its type, showing an offline game through the builder, and answering a game's player and avatar
 * calls. Each test builds a bare FragmentActivity and waits until a WebViewDialogFragment shows up
 * in that activity's fragment manager. It then takes the WeNextWebView out of the dialog's view
 * and works through the shadow's loaded URL, its JavaScript interfaces or its last evaluated
 * script. The shared waitFor helper drains the main looper between polls, so posted work such as
 * fragment transactions and bridge replies has run before each check.
 */
package com.lanlatix.weparty.webview

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.game.data.ProbabilityGameType
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.webview.WebViewDialogFragmentBuilder
import com.lanlatix.weparty.module.webview.data.OfflineH5GameInfo
import com.lanlatix.weparty.profile.userprofile.UserProfileActivity
import jsbridge.DefaultJSBridge
import org.json.JSONObject
import standin.TestBackend
import webbridge.GameWebBridge
import com.lanlatix.weparty.webview.game.util.goGameByType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The half-screen web page ("/web/half_screen"): a lucky game opens in it, a game asks for its player and opens a profile, and a game closes it. */
@RunWith(RobolectricTestRunner::class)
class WebViewDialogFragmentTest {

    @Test
    fun aLuckyGameOpensInTheHalfScreenPageAndThePageClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The activity is built and resumed before the game is asked for, and the dialog is then
        // looked for in that activity's fragment manager.
        goGameByType(ProbabilityGameType.LUCKY_JACKPOT_GAME.type)
        // waitFor returns the first non-null value, so this line both waits for the dialog and
        // hands it back; filterIsInstance skips any other fragments the activity holds.
        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().firstOrNull() }
        val page = dialog.requireView().findViewById<WeNextWebView>(R.id.web_view)
        // Only a substring of the loaded URL is checked, so changes to the host or query don't
        // affect the assertion.
        assertTrue(shadowOf(page).lastLoadedUrl.contains("h5-slot"))

        // The page methods reach the dialog as their host: closing the page dismisses it.
        page.getWebViewCallback()!!.closeWebView()
        // waitFor stops only on a non-null value, so the check maps "no dialog left" to true and
        // anything else to null.
        waitFor { if (activity.supportFragmentManager.fragments.none { it is WebViewDialogFragment }) true else null }
    }

    @Test
    fun anOfflineGameGetsTheGameBridgeAndItsExitOpClosesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page is shown through the builder with offline game info rather than through
        // goGameByType; build() returns a nullable value, hence the !!.
        WebViewDialogFragmentBuilder()
            .setOfflineGameInfo(OfflineH5GameInfo(null, DecorType.MINI_SLOT.value, false, false))
            .build()!!.showUrl(activity.supportFragmentManager, "https://static-assets.example/slot", "tag_half_screen_game")
        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().firstOrNull() }
        val page = dialog.requireView().findViewById<WeNextWebView>(R.id.web_view)
        // With offline game info set, the page is expected to carry a GameWebBridge under the name
        // cocos_bridge, next to the we_bridge interface used below.
        assertTrue(shadowOf(page).getJavascriptInterface("cocos_bridge") is GameWebBridge)

        // The game's exit op (4) through its native method closes the page.
        (shadowOf(page).getJavascriptInterface("we_bridge") as DefaultJSBridge)
            .callNative("""{"method":"ZalvoVoNativeMethod","data":{"op":4,"data":{}},"callback_method":"g1"}""")
        waitFor { if (activity.supportFragmentManager.fragments.none { it is WebViewDialogFragment }) true else null }
    }

    @Test
    fun aGameLearnsItsPlayerAndATappedAvatarOpensThatUsersProfile() {
        // The nanoTime suffix gives each run a fresh user, and signIn makes it the current user
        // whose uid getPlayerInfo must report.
        val me = TestBackend.backend.state.login("game-player-me-${System.nanoTime()}").also { TestBackend.signIn(it) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WebViewDialogFragmentBuilder()
            .setOfflineGameInfo(OfflineH5GameInfo(null, DecorType.MINI_SLOT.value, false, false))
            .build()!!.showUrl(activity.supportFragmentManager, "https://static-assets.example/slot", "tag_half_screen_game")
        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().firstOrNull() }
        val page = dialog.requireView().findViewById<WeNextWebView>(R.id.web_view)
        val bridge = shadowOf(page).getJavascriptInterface("we_bridge") as DefaultJSBridge

        bridge.callNative("""{"method":"getPlayerInfo","data":{},"callback_method":"p1"}""")
        // lastEvaluatedJavascript keeps only the latest script, so the wait keys on the callback
        // id p1 to be sure the script is the answer to this call.
        val script = waitFor { shadowOf(page).lastEvaluatedJavascript?.takeIf { "p1" in it } }
        // The reply has the form onJsBridgeResponse(arg); wrapping arg as the value of key r and
        // reading it with getString unquotes a JSON string argument, so a quoted "{...}" becomes
        // the text {...} that is then parsed as the answer object.
        val answer = JSONObject(JSONObject("{\"r\":" + script.substringAfter("onJsBridgeResponse(").removeSuffix(")") + "}").getString("r"))
        assertEquals(me.uid, answer.getJSONObject("data").getLong("uid"))

        // 4242 is any uid; the test only checks that it reaches the started profile intent
        // unchanged.
        bridge.callNative("""{"method":"clickAvatar","data":{"uid":4242},"callback_method":"p2"}""")
        // nextStartedActivity is null until the shadow has recorded a started intent, which fits
        // waitFor's non-null rule.
        val profile = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(UserProfileActivity::class.java.name, profile.component?.className)
        // The 0L default makes a missing extra_uid fail the check instead of throwing.
        assertEquals(4242L, profile.getLongExtra("extra_uid", 0L))
    }

    /**
     * Polls value until it gives a non-null result, for up to 30 seconds, then fails with "timed
     * out".
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Running the queued main-looper work first means posted UI changes and callbacks are
            // done before value is read.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
