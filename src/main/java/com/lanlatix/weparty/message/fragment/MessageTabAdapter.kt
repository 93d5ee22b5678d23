/*
 * Feeds a fixed list of fragments to a ViewPager2, one page per fragment in list order.
 */
package com.lanlatix.weparty.message.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MessageTabAdapter(
    fragment: Fragment,
    val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragment) {

    /**
     * Returns the list's own instance, and a position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]
    override fun getItemCount(): Int = fragmentList.size
}
