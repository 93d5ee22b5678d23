package com.lanlatix.weparty.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.ui.tab.TabSource

/**
 * Pages are keyed by the hashCode of each tab type's name, so the same tab keeps its fragment when the list is
 * reordered.
 */
class TabPagerAdapter(val tabs: TabSource, val fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return tabs.count
    }

    override fun createFragment(position: Int): Fragment {
        val tab = tabs.getTab(position)
        return tab?.fragmentBuilder?.invoke() ?: EmptyFragment()
    }

    /**
     * Must agree with getItemId, or the adapter discards fragments for tabs that are still
     * present.
     */
    override fun containsItem(itemId: Long): Boolean {
        return tabs.tabs.firstOrNull { (it.type?.name?.hashCode() ?: 0).toLong() == itemId } != null
    }

    /**
     * Returns 0 for an out-of-range position, matching the EmptyFragment that createFragment gives
     * there.
     */
    override fun getItemId(position: Int) = (tabs.getTab(position)?.type?.name?.hashCode() ?: 0).toLong()

    // 获取对应 position fragment
    fun findPageFragment(position: Int): BaseFragment? {
        // FragmentStateAdapter tags its fragments "f" plus the item id. Returns null until that
        // page has been created.
        return fragment.childFragmentManager.findFragmentByTag("f" + this.getItemId(position)) as BaseFragment?
    }
}
