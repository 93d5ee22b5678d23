/*
 * Robolectric tests that open the message module's routed screens against TestBackend's state and
 * check where each one leads. Each test signs in a fresh user and seeds backend.state with a
 * waiting peer, gifts or rewards. It then opens a screen, either by a Router path through open()
 * or by Router.getFragment for the dialog forms. Next it clicks through the views and polls with
 * waitFor until the expected text shows or an activity start is recorded. The last test builds a
 * RewardAdapter row by hand, with no backend or router.
 */
package com.lanlatix.weparty.message

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.message.activity.MessageRewardActivity
import com.lanlatix.weparty.message.common.giftnotice.GiftNoticeMessageActivity
import com.lanlatix.weparty.message.match.GarvaNixActivity
import com.lanlatix.weparty.message.match.GarvaNixFragment
import com.lanlatix.weparty.message.match.GarvaNixIntentSelectFragment
import com.lanlatix.weparty.message.match.GarvaNixIntentSelectActivity
import com.lanlatix.weparty.message.sessiondetail.RewardAdapter
import com.lanlatix.weparty.message.sessiondetail.SessionDetailActivity
import com.lanlatix.weparty.module.message.datasource.RewardItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend
import java.time.Duration

/** The message table's screens, opened by their paths, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageRoutesTest {
    /**
     * A getter, so each use reads TestBackend.backend as it stands at that moment, not as it stood
     * when the test class was made.
     */
    private val backend get() = TestBackend.backend

    /**
     * Searches depth-first and returns the first match in child order. A TextView counts only if
     * its text matches exactly and isShown is true, so a view hidden by itself or by a parent is
     * passed over. Returns null when nothing matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Each round advances the main looper by 200 ms of simulated time, so delayed UI tasks such as
     * timers can fire. It then sleeps 20 ms of real time so work on other threads can progress.
     * The test fails once 30 s of wall-clock time have passed without the condition holding.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** Opens [path] through the Router and starts the activity it asked for. */
    private fun <T : Activity> open(path: String, type: Class<T>): T {
        // The host serves only as the context the Router navigates from. Robolectric records the
        // activity it starts instead of launching it.
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(host, path).start()
        // nextStartedActivity takes the recorded intent, so the built screen gets the same extras
        // the router put on it.
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun theMatchPathsMatchAWaitingUserAndOpenTheChat() {
        // The nanoTime suffix gives each run its own account, so nothing is left over from earlier
        // runs in the same backend.
        TestBackend.signIn(backend.state.login("match-route-me-${System.nanoTime()}"))
        // A woman waits for a man or a user with no gender set.
        val peer = backend.state.login("match-route-peer-${System.nanoTime()}").also { backend.state.profiles.getValue(it.uid).gender = 0 }
        // Puts the peer in the backend's waiting pool before the local user asks for a match.
        backend.state.startMatching(peer.uid, 1L, false)

        val select = open("/chat_match/intent_select", GarvaNixIntentSelectActivity::class.java)
        // The choice is female, which matches the waiting peer whose gender was set to 0.
        select.findViewById<View>(R.id.female_iv).performClick()
        select.findViewById<View>(R.id.confirm_btn).performClick()
        // Confirming is expected to start the match activity, not to match in place.
        val matchIntent = shadowOf(select).nextStartedActivity
        assertEquals(GarvaNixActivity::class.java.name, matchIntent.component?.className)

        val match = Robolectric.buildActivity(GarvaNixActivity::class.java, matchIntent).setup().get()
        // The match completes asynchronously, so the test polls with peek, which leaves the intent
        // queued, and only then takes it.
        waitFor { shadowOf(match).peekNextStartedActivity() != null }
        val chat = shadowOf(match).nextStartedActivity
        assertEquals(SessionDetailActivity::class.java.name, chat.component?.className)
        // getLongExtra falls back to 0 when the extra is missing, and 0 never equals a real uid.
        assertEquals(peer.uid, chat.getLongExtra("extra_to_uid", 0))
    }

    @Test
    fun theMatchDialogsMatchAWaitingUserAndOpenTheChat() {
        TestBackend.signIn(backend.state.login("match-dialog-me-${System.nanoTime()}"))
        val peer = backend.state.login("match-dialog-peer-${System.nanoTime()}").also { backend.state.profiles.getValue(it.uid).gender = 0 }
        backend.state.startMatching(peer.uid, 1L, false)
        // A plain FragmentActivity hosts the dialogs, so any activity they start is recorded on
        // it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        (Router.getFragment("/chat_match/intent_select_dialog") as BaseDialogFragment?)!!.show(host.supportFragmentManager)
        // Runs the posted show transaction so the dialog's view exists. single() fails if there is
        // not exactly one select fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val select = host.supportFragmentManager.fragments.filterIsInstance<GarvaNixIntentSelectFragment>().single().requireView()
        select.findViewById<View>(R.id.female_iv).performClick()
        select.findViewById<View>(R.id.confirm_btn).performClick()
        // Runs what confirm posted before checking that a GarvaNixFragment was added.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.fragments.any { it is GarvaNixFragment })

        // The fragment starts the chat through its host activity, so the start is recorded on
        // host.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val chat = shadowOf(host).nextStartedActivity
        assertEquals(SessionDetailActivity::class.java.name, chat.component?.className)
        assertEquals(peer.uid, chat.getLongExtra("extra_to_uid", 0))
    }

    @Test
    fun withNoChancesLeftTheMatchShowsTheFailureAndOpensNoChat() {
        val me = backend.state.login("match-none-me-${System.nanoTime()}")
        TestBackend.signIn(me)
        // Written under backend.state's monitor, as the other direct writes in these tests are.
        synchronized(backend.state) { backend.state.matchChances[me.uid] = 0 }

        val match = open("/chat_match/match", GarvaNixActivity::class.java)
        val rematch = match.findViewById<View>(R.id.rematch_btn)
        // The rematch button showing is the sign that the match attempt has ended.
        waitFor { rematch.isShown }
        // Once the attempt has failed, no chat may have been started.
        assertEquals(null, shadowOf(match).nextStartedActivity)
    }

    @Test
    fun aReceivedGiftShowsInTheGiftNotices() {
        val me = backend.state.login("gift-notice-me-${System.nanoTime()}")
        TestBackend.signIn(me)
        val giver = backend.state.login("gift-notice-giver-${System.nanoTime()}")
        // The 3 passed here is what the screen is expected to show as x3 next to the giver's name.
        synchronized(backend.state) { backend.state.sendGift(giver.uid, me.uid, 1, 3) }

        val screen = open("/gift_notice_message", GiftNoticeMessageActivity::class.java).window.decorView
        // Waits for the giver's name first, because the list fills only after the backend answers.
        waitFor { screen.withText(backend.state.profiles.getValue(giver.uid).name) != null }
        assertTrue(screen.withText("x3") != null)
    }

    @Test
    fun theOfficialsRewardsShowOnTheRewardScreen() {
        val me = backend.state.login("reward-me-${System.nanoTime()}")
        TestBackend.signIn(me)
        synchronized(backend.state) {
            // One reward record with a single gift entry whose num is 2.
            backend.state.activityRewards[me.uid] = mutableListOf(JsonObject().apply {
                addProperty("activityName", "Spring party")
                addProperty("rewardTime", System.currentTimeMillis())
                add("rewardList", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("issueToPackage", 1)
                        addProperty("num", 2)
                        addProperty("rewardResourceId", 5)
                        addProperty("rewardResourceType", "gift")
                        addProperty("rewardResourceUrl", "")
                        addProperty("rewardResourceName", "rose")
                    })
                })
            })
        }

        val screen = open("/message_reward", MessageRewardActivity::class.java).window.decorView
        waitFor { screen.withText("Spring party") != null }
        // This screen writes the count with the multiplication sign, unlike the letter x on the
        // gift notices.
        assertTrue(screen.withText("×2") != null)
    }

    @Test
    fun aRewardRowGivenFewerRewardsShowsOnlyThose() {
        // The activity only supplies a context; the list is never attached to its window.
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = RewardAdapter()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        // The list has no window to lay it out, so this measures it at exactly 720×200 and lays it
        // out by hand after each data change.
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 200)
        }
        // The first pass fills the row with three cells.
        adapter.setNewData(listOf("rose", "ring", "car").map { RewardItem("", title = it) })
        layOut()
        // Shrinking the data to one item must drop the two stale cells on the next layout.
        adapter.setNewData(listOf(RewardItem("", title = "crown")))
        layOut()
        // the row holds the one new cell, not the old rewards beside it
        assertEquals(1, list.childCount)
    }
}
