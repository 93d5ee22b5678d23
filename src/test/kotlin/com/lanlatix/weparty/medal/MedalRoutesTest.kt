package com.lanlatix.weparty.medal

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import binding.MedalTabItemBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.medal.ui.activity.MedalActivity
import com.lanlatix.weparty.medal.ui.fragment.FragmentPageRank
import medal.binding.MedalActivityBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The medal route table: "/medal" opens the medal screen with its three pages, on the page the caller asks for. */
@RunWith(RobolectricTestRunner::class)
class MedalRoutesTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theMedalScreenOpensOnTheAskedPage() {
        val me = backend.state.login("medal-route")
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/medal").withInt("extra_page_index", 1).start()
        val medal = Robolectric.buildActivity(MedalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = MedalActivityBinding.bind(medal.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val titles = (0 until binding.tabLayout.tabCount).map { MedalTabItemBinding.bind(binding.tabLayout.getTabAt(it)!!.customView!!).title.text.toString() }
        assertEquals(listOf("Medals", "Ranking", "Mine"), titles)
        assertEquals(1, binding.medalPager.currentItem)
        assertTrue(medal.supportFragmentManager.fragments.any { it is FragmentPageRank && it.isResumed })
    }
}
