/*
 * Checks that CommonTabLayout makes one custom tab for each page of a ViewPager2 fragment adapter,
 * titled from getPageTitle, and that selecting a tab moves the pager. The tabs and a 600 px tall
 * pager are placed in the activity's content before binding. The main looper is idled after
 * binding and after selecting, so posted work is done before the test reads the results.
 */
package com.lanlatix.weparty.commonui.widget

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.binding2.TabItemBinding
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonTabLayoutTest {
    /**
     * Two pages of empty fragments with fixed titles, indexed by position.
     */
    class Pages(activity: FragmentActivity) : BaseFragmentAdapter(activity) {
        override fun getItemCount() = 2
        override fun createFragment(position: Int) = Fragment()
        override fun getPageTitle(position: Int) = listOf("Rooms", "Friends")[position]
    }

    @Test
    fun tabsShowThePageTitlesAndATappedTabShowsItsPage() {
        // The application is given to AppUtil before any view is built.
        AppUtil.onAttached(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = CommonTabLayout(activity)
        val pager = ViewPager2(activity).apply { id = View.generateViewId() }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(pager, LinearLayout.LayoutParams.MATCH_PARENT, 600)
        })
        val pages = Pages(activity)
        pager.adapter = pages
        tabs.bindViewPagerWithTitles(pager, pages, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // Each tab's custom view is bound through TabItemBinding to read its title; !! fails the
        // test if a tab or its custom view is missing.
        fun title(i: Int) = TabItemBinding.bind(tabs.tabLayout.getTabAt(i)!!.customView!!).tabTitle.text.toString()
        assertEquals(listOf("Rooms", "Friends"), (0 until tabs.tabLayout.tabCount).map(::title))

        tabs.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The pager's current item follows the selected tab.
        assertEquals(1, pager.currentItem)
    }
}
