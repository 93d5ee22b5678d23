package com.lanlatix.weparty.nameplate

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.nameplate.ui.NameplateDetailDialog
import com.lanlatix.weparty.nameplate.ui.NameplateFragment
import com.lanlatix.weparty.nameplate.ui.NameplateProfileWallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The nameplate route table: the wall opens by its path, and a tapped nameplate opens its detail. */
@RunWith(RobolectricTestRunner::class)
class NameplateRoutesTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theProfileWallShowsTheUsersNameplatesAndATapOpensTheDetail() {
        val me = backend.state.login("nameplate-wall")
        backend.state.profiles.getValue(me.uid).name = "Wall Owner"
        backend.http.profileApi.receivedNameplates[me.uid] = mutableSetOf(11L, 12L)
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.build(from, "/nameplate_profile_wall").withLong("extra_uid", me.uid).start()
        val wall = Robolectric.buildActivity(NameplateProfileWallActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { wall.findViewById<TextView>(R.id.tv_username).text.toString() == "Wall Owner" }
        val obtained = { wall.supportFragmentManager.fragments.filterIsInstance<NameplateFragment>().firstOrNull()?.view as RecyclerView? }
        waitFor { obtained()?.childCount == 2 }

        obtained()!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = wall.supportFragmentManager.fragments.filterIsInstance<NameplateDetailDialog>().single()
        waitFor { detail.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Host" }
        assertEquals(me.uid, detail.uid)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
