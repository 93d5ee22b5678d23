/*
 * On each page selection, finds that page's fragment through the home fragment's pager adapter and
 * calls onPagerShow if it implements PagerShowListener.
 */
package com.lanlatix.weparty.ui.home

import androidx.viewpager2.widget.ViewPager2

class HomePageChangeCallback(private val homeFragment: HomeFragment): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val fragment = homeFragment.homePagerAdapter.findPageFragment(position)
        if (fragment is PagerShowListener) {
            fragment.onPagerShow()
        }
    }
}
