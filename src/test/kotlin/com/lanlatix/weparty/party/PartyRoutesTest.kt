package com.lanlatix.weparty.party

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.party.ui.EditPartyBinding
import app.party.ui.SelectPartyCoverBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.party.eidt.EditPartyActivity
import com.lanlatix.weparty.party.eidt.SelectPartyCoverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The party route table: a party activity is made through "/party/edit_party" and "/party/select_party_cover". */
@RunWith(RobolectricTestRunner::class)
class PartyRoutesTest {

    private val backend get() = TestBackend.backend

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPartyIsCreatedThroughTheEditAndCoverScreens() {
        val me = backend.state.login("party-maker-${System.nanoTime()}")
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/party/edit_party").withInt("extra_edit_type", 0).start()
        val edit = Robolectric.buildActivity(EditPartyActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val editBinding = EditPartyBinding.bind(edit.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        editBinding.etActivityTheme.setText("Friday songs")
        editBinding.btnNext.performClick()
        val cover = Robolectric.buildActivity(SelectPartyCoverActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        val coverBinding = SelectPartyCoverBinding.bind(cover.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        coverBinding.btnFinish.performClick()
        waitFor { backend.http.parties.activities[me.uid] != null }
        assertEquals("Friday songs", backend.http.parties.activities.getValue(me.uid).config.get("topic").asString)
        waitFor { cover.isFinishing }
    }
}
