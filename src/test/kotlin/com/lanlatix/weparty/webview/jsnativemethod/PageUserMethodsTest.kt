/*
 * Covers native methods a web page reaches through we_bridge: user info and tags, the room support
 * add-user picker, the user search dialog and the invite reward dialog. It also covers loading a
 * page in the /web/fragment container. Most tests sign in a fresh user, open WebViewActivity with
 * openPage, send a request with call and read the reply with answer, which waits for the callback
 * id in the last evaluated script. Dialogs are found in the activity's fragment manager after the
 * main looper is idled, and are driven by typing into and clicking their views. Where the backend
 * keeps the result, its recorded state is checked at the end.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.webview.WebPageContainer
import com.lanlatix.weparty.operation.invite.TorvaRelInviteRewardDialog
import com.lanlatix.weparty.search.RoomSupportAddUserConfirmDialog
import com.lanlatix.weparty.search.SearchDialog
import com.lanlatix.weparty.search.RoomSupportAddUserDialog
import com.lanlatix.weparty.webview.WeNextWebView
import com.lanlatix.weparty.webview.WebViewActivity
import jsbridge.DefaultJSBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** A web page asks the app about users through the bridge, picks a user on the search page, shows the invite reward dialog, and picks a room support user. */
@RunWith(RobolectricTestRunner::class)
class PageUserMethodsTest {
    /**
     * A getter, so each use reads TestBackend.backend at that moment.
     */
    private val backend get() = TestBackend.backend

    /**
     * Polls condition for up to 30 seconds, draining the main looper before each pause.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The Pair's declared type makes findViewById return a WeNextWebView.
     */
    private fun openPage(): Pair<WebViewActivity, WeNextWebView> {
        val intent = Intent(App.instance, WebViewActivity::class.java).putExtra("extra_url", "https://static-assets.example/room-support")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        return activity to activity.findViewById(R.id.web_view)
    }

    /** The page calls [method] with [data] under the callback [id]. */
    private fun call(page: WeNextWebView, method: String, data: String, id: String) =
        (shadowOf(page).getJavascriptInterface("we_bridge") as DefaultJSBridge)
            .callNative("""{"method":"$method","data":$data,"callback_method":"$id"}""")

    /** The app's answer ({code, data}) to the page's call [id]. */
    private fun answer(page: WeNextWebView, id: String): JSONObject {
        // lastEvaluatedJavascript keeps only the latest script, so waiting for the callback id
        // makes sure the script answers this call.
        waitFor { shadowOf(page).lastEvaluatedJavascript?.contains(id) == true }
        val script = shadowOf(page).lastEvaluatedJavascript
        // The reply argument is wrapped as a JSON value under r and read back as a string, which
        // unquotes it into the {code, data} object.
        return JSONObject(JSONObject("{\"r\":" + script.substringAfter("onJsBridgeResponse(").removeSuffix(")") + "}").getString("r"))
    }

    @Test
    fun thePageGetsAUsersInfoAndTags() {
        TestBackend.signIn(backend.state.login("page-user-me-${System.nanoTime()}"))
        val peer = backend.state.login("page-user-peer-${System.nanoTime()}").uid
        // The peer's label ids are set inside synchronized(backend.state) before the page asks for
        // them; getUserTags is then expected to answer with their names in this order.
        synchronized(backend.state) { backend.http.profileApi.userLabels[peer] = mutableSetOf(101L, 103L) }
        val (_, page) = openPage()

        call(page, "getUserInfo", """{"uid":$peer}""", "u1")
        val info = answer(page, "u1")
        assertEquals(0, info.getInt("code"))
        // The name is expected in the form user followed by the uid.
        assertEquals("user$peer", info.getJSONObject("data").getString("name"))

        call(page, "getUserTags", """{"uid":$peer}""", "u2")
        val tags = answer(page, "u2").getJSONArray("data")
        assertEquals(listOf("Music", "Travel"), (0 until tags.length()).map { tags.getJSONObject(it).getString("labelName") })
    }

    @Test
    fun theRoomSupportPickerAddsAUserAndTellsThePage() {
        val me = backend.state.login("support-me-${System.nanoTime()}").also { TestBackend.signIn(it) }.uid
        val peer = backend.state.login("support-peer-${System.nanoTime()}").uid
        val (activity, page) = openPage()
        call(page, "showRoomSupportAddUserDialog", """{"uidAlreadyAdded":[]}""", "r1")
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the picker was not shown or was shown more than once.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<RoomSupportAddUserDialog>().single().requireView()

        picker.findViewById<EditText>(R.id.et_search).setText(peer.toString())
        picker.findViewById<View>(R.id.btn_search).performClick()
        val list = picker.findViewById<RecyclerView>(R.id.user_list)
        // Waits for both the adapter count and a laid-out row, because the click below needs a
        // real row view.
        waitFor { list.adapter?.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.btn_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm dialog lives in the picker's child fragment manager, not the activity's.
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<RoomSupportAddUserDialog>().single()
            .childFragmentManager.fragments.filterIsInstance<RoomSupportAddUserConfirmDialog>().single()
        confirm.requireView().findViewById<View>(R.id.tvConfirm).performClick()

        // The page's r1 call is answered only after the confirm click, with success true.
        assertTrue(answer(page, "r1").getJSONObject("data").getBoolean("success"))
        // The backend must then list the peer as the only partner of the signed-in user.
        assertEquals(setOf(peer), backend.http.roomSupport.partners[me])
    }

    @Test
    fun thePagePicksAUserOnTheSearchPage() {
        TestBackend.signIn(backend.state.login("page-pick-me-${System.nanoTime()}"))
        val peer = backend.state.login("page-pick-peer-${System.nanoTime()}").uid
        val (activity, page) = openPage()
        call(page, "searchUsers", """{"scene":2,"tip":"Pick a user"}""", "s1")
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<SearchDialog>().single()

        search.requireView().findViewById<EditText>(R.id.et_search).setText(peer.toString())
        search.requireView().findViewById<View>(R.id.btn_search).performClick()
        val list = search.requireView().findViewById<RecyclerView>(R.id.rv_search)
        // Waits until the single row's add button is shown before clicking it.
        waitFor { list.childCount == 1 && list.getChildAt(0).findViewById<View>(R.id.btn_add)?.isShown == true }
        list.getChildAt(0).findViewById<View>(R.id.btn_add).performClick()

        // The picked uid comes back as the first element of the data array.
        assertEquals(peer, answer(page, "s1").getJSONArray("data").getLong(0))
        // After the pick, the search dialog is expected to close.
        waitFor { activity.supportFragmentManager.fragments.none { it is SearchDialog } }
    }

    @Test
    fun thePageShowsTheInviteRewardDialogWithItsInviterAndRewards() {
        TestBackend.signIn(backend.state.login("page-reward-me-${System.nanoTime()}"))
        val inviter = backend.state.login("page-reward-inviter-${System.nanoTime()}").uid
        val (activity, page) = openPage()
        call(page, "showReceiveRewardDialog", """{"inviterUid":$inviter,"rewards":[{"rewardResourceName":"rose","num":2}]}""", "w1")

        assertEquals(0, answer(page, "w1").getInt("code"))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TorvaRelInviteRewardDialog>().single().requireView()
        // The inviter's name may fill in after the dialog opens, hence the wait.
        waitFor { dialog.findViewById<TextView>(R.id.tv_name).text.toString() == "user$inviter" }
        // One reward in the request gives one item in the reward list.
        assertEquals(1, dialog.findViewById<RecyclerView>(R.id.rv_reward).adapter!!.itemCount)
    }

    @Test
    fun theWebFragmentLoadsItsPageInAScreen() {
        val (activity, _) = openPage()
        // The fragment is fetched by its router path and cast to WebPageContainer so a URL can be
        // loaded into it.
        val container = Router.getFragment<Fragment>("/web/fragment") as WebPageContainer
        // It is placed into android.R.id.content of the activity that openPage already opened.
        container.replaceAndShow(activity.supportFragmentManager, android.R.id.content, "https://static-assets.example/wallet")
        shadowOf(Looper.getMainLooper()).idle()
        // Only the end of the loaded URL is checked.
        assertTrue(shadowOf(container.webView!!).lastLoadedUrl.endsWith("/wallet"))
    }
}
