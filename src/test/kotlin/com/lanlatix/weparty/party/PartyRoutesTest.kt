/*
 * Makes party activities through the party routes and checks what the backend receives and what
 * the square lists. Taps are real touch events sent at a view's window position, and typing goes
 * through an input connection, so views must be laid out and focused first. The Config qualifiers
 * give the windows a fixed size. Results are awaited with waitFor, and visible text is collected
 * by shown, which skips views that are hidden or off the window.
 */
package com.lanlatix.weparty.party

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import activities.item.ActivityBannerConfigReq
import activity.list.data.ActivitiesCenterListRes
import app.party.activity.CreatePartyActivityReq
import app.party.ui.EditPartyBinding
import app.party.ui.SelectPartyCoverBinding
import com.google.android.material.chip.Chip
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.party.data.PartyActivityConfigInfo
import com.lanlatix.weparty.party.eidt.EditPartyActivity
import com.lanlatix.weparty.party.eidt.SelectPartyCoverActivity
import com.lanlatix.weparty.party.square.PartySquareActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import party.square.api.SquareActivityApi
import standin.TestBackend

/** The party route table: a party activity is made by taps through "/party/edit_party" and "/party/select_party_cover". */
@RunWith(RobolectricTestRunner::class)
class PartyRoutesTest {

    private val backend get() = TestBackend.backend

    /**
     * Polls with a main-looper idle and a 20 ms sleep between checks, and fails after 30 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A finger's tap at the middle of [view] on its window: a view with no size or place is not hit. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up carry the same time, so the pair reads as a tap and not a long press.
            // For example, a 100×40 view placed at (20, 300) is hit at (70, 320).
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Runs the click handlers the touch posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the focused [field] as a keyboard does. */
    private fun type(field: EditText, text: String) {
        // Fails unless a tap has already focused the field, because keyboard input goes only to
        // the focused view.
        assertTrue(field.hasFocus())
        // A newCursorPosition of 1 leaves the cursor after the committed text.
        field.onCreateInputConnection(EditorInfo())!!.commitText(text, 1)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPartyIsMadeFromTheEditScreenByTaps() {
        val me = backend.state.login("party-maker-${System.nanoTime()}")
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/party/edit_party").withInt("extra_edit_type", 0).start()
        val edit = Robolectric.buildActivity(EditPartyActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val form = EditPartyBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // the stand-in's party types: Party (the default, picked), Music and Game
        waitFor { form.tagsLayout.childCount == 3 && form.tagsLayout.height > 0 }
        tap(form.btnNext)
        assertEquals(edit.getString(R.string.party_topic_empty), ShadowToast.getTextOfLatestToast())
        // An empty topic blocks the move, so no next activity is recorded.
        assertNull(shadowOf(edit).nextStartedActivity)
        tap(form.etActivityTheme)
        type(form.etActivityTheme, "Friday songs")
        tap(form.etActivityDesc)
        type(form.etActivityDesc, "Songs till late")
        // The second chip, which the config below records as activityType 2.
        val music = form.tagsLayout.getChildAt(1) as Chip
        tap(music)
        assertTrue(music.isChecked)
        tap(form.btnNext)
        // Built from the Intent the edit screen started when Next was tapped.
        val cover = Robolectric.buildActivity(SelectPartyCoverActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        val coverBinding = SelectPartyCoverBinding.bind(cover.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The covers load asynchronously, and three cells must be laid out before one is tapped.
        waitFor { coverBinding.rvCover.childCount == 3 }
        // the stand-in's second official cover, a cell of its own beside the first
        tap(coverBinding.rvCover.getChildAt(1))
        // the card's preview shows under the covers, on the window
        assertTrue(shown(cover.window.decorView).any { it.text.toString() == "Friday songs" })
        tap(coverBinding.btnFinish)
        // Completes once the backend has stored an activity for this user.
        waitFor { backend.http.parties.activities[me.uid] != null }
        val config = backend.http.parties.activities.getValue(me.uid).config
        assertEquals("Friday songs", config.get("topic").asString)
        assertEquals("Songs till late", config.get("description").asString)
        assertEquals(2, config.get("activityType").asInt)
        assertEquals("/assets/party/cover_garden.png", config.get("activityCover").asString)
        // The cover screen closes itself once the submit has gone through.
        waitFor { cover.isFinishing }
    }

    /** The texts that show on the screen: shown views with a place on the window. */
    private fun shown(view: View): List<TextView> = when {
        // A view that is not shown hides its whole subtree, and getGlobalVisibleRect is false for
        // a TextView with no visible part on the window.
        !view.isShown -> emptyList()
        view is TextView -> if (view.getGlobalVisibleRect(android.graphics.Rect())) listOf(view) else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theSquareListsASubmittedParty() {
        val me = backend.state.login("party-square-${System.nanoTime()}")
        TestBackend.signIn(me)
        // The uid in the topic keeps it apart from the parties of other tests.
        val topic = "Square night ${me.uid}"
        // Seconds, started a minute ago with a one-hour duration.
        val config = PartyActivityConfigInfo(activityType = 1, activityStartupTime = System.currentTimeMillis() / 1000 - 60, activityDuration = 3600, topic = topic)
        runBlocking { App.instance.networkService.getService(SquareActivityApi::class.java).createActivity(CreatePartyActivityReq(configInfo = config)) }
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/party/party_square").start()
        val square = Robolectric.buildActivity(PartySquareActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val tab = square.getString(R.string.party_square)
        waitFor { shown(square.window.decorView).any { it.text.toString() == tab } }
        // Taps the first visible view with the tab's text.
        tap(shown(square.window.decorView).first { it.text.toString() == tab })
        waitFor { shown(square.window.decorView).any { it.text.toString() == topic } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theActivityCenterListsEachActivityInARowOfItsOwn() {
        TestBackend.signIn(backend.state.login("party-center-${System.nanoTime()}"))
        val now = System.currentTimeMillis()
        val names = listOf("Spring gala", "Lantern night").map { "$it $now" }
        names.forEachIndexed { i, name ->
            backend.http.parties.centerActivities += com.google.gson.JsonParser.parseString("""{"id":${now % 100000 * 10 + i},"activityName":{"en":"$name"},
                "activityStartTime":$now,"activityEndTime":${now + 86_400_000},"status":1,"imgUrl":"","jumpUrl":"","tagInfos":[]}""").asJsonObject
        }
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/party/party_square").start()
        val square = Robolectric.buildActivity(PartySquareActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // both show at once: a row is as tall as its banner and words, not as its list
        waitFor { shown(square.window.decorView).map { it.text.toString() }.containsAll(names) }
    }

    @Test
    fun theActivityCenterListReadsTheSeqidItsRequestSent() {
        // The seqid is taken from the request object and written into the response JSON, so the
        // parsed value must equal it exactly.
        val req = ActivityBannerConfigReq(0, 1, 20)
        // the server answers with the request's seqid, the time of the request in ms
        val res = gson().fromJson("""{"categorys":[],"configs":{"current":1,"size":20,"pages":1,"total":0,"records":[]},"seqid":${req.seqid}}""", ActivitiesCenterListRes::class.java)
        assertEquals(req.seqid, res.seqid)
    }
}
