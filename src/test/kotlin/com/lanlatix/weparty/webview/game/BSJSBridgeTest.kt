/*
 * Checks that a BSWebView's NativeBridge answers getConfig by evaluating the named JavaScript
 * callback with a config. That config must hold the signed-in user id, the room's game id and the
 * launch code the backend holds for that user. The page gets a dynamic proxy as its host, which
 * answers getLifeCycleOwner with the activity, true for any method returning a primitive Boolean
 * and null for all others.
 */
package com.lanlatix.weparty.webview.game

import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import com.lanlatix.weparty.wallet.MoneyServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webview.host.WebViewHost
import java.lang.reflect.Proxy

/** A game page asks the app for its launch config through the page's native bridge. */
@RunWith(RobolectricTestRunner::class)
class BSJSBridgeTest {

    @Test
    fun theGamePageGetsItsLaunchConfigFromTheServer() {
        val uid = MoneyServer.signIn("bs-player-${System.nanoTime()}")
        // The game id is set before the page asks for it, so it must come back as appId 7.
        RoomLocalService.gameId = 7L
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = BSWebView(activity)
        // The page's host as the game screen is to it: only its lifecycle is read here.
        page.setWebViewCallback(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewHost::class.java)) { _, method, _ ->
            if (method.name == "getLifeCycleOwner") activity else if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as WebViewHost)

        (shadowOf(page).getJavascriptInterface("NativeBridge") as BSJSBridge).getConfig("""{"jsCallback":"onConfig"}""")
        // Waits until the page has evaluated a script, which is taken as the config callback.
        val script = MoneyServer.await { shadowOf(page).lastEvaluatedJavascript }
        // The callback is called as onConfig('<json>'), so stripping that prefix and suffix leaves
        // the JSON config.
        val config = JSONObject(script.removePrefix("onConfig('").removeSuffix("')"))
        assertEquals(uid, config.getLong("userId"))
        assertEquals(7L, config.getLong("appId"))
        assertEquals(MoneyServer.backend.http.games.launchCodes[uid], config.getString("code"))
    }
}
