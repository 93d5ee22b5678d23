package com.lanlatix.weparty.headline

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.headline.fragment.HeadlineFragment
import com.lanlatix.weparty.headline.viewmodel.HeadlineViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "/headline/fragment" opens the headline layer, which holds the headline module's view model. */
@RunWith(RobolectricTestRunner::class)
class HeadlineFragmentTest {
    @Test
    fun theHeadlineRouteShowsTheLayerWithItsViewModel() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/headline/fragment").start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val fragment = host.supportFragmentManager.fragments.single() as HeadlineFragment
        assertNotNull(fragment.view)
        assertTrue(fragment.headlineViewModel is HeadlineViewModel)
    }
}
