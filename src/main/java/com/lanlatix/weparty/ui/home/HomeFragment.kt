/*
 * The home screen: a bottom TabLayout over a ViewPager2. Tab handling comes from a delegated
 * TabStore, while this class supplies the two views and sets up each tab's skin and unread dot.
 * initViews makes the tab bar taller on some displays and registers HomePageChangeCallback, which
 * is removed again when the view lifecycle is destroyed. initTabs applies the tab bar background
 * skin before passing every tab to setTabs.
 */
package com.lanlatix.weparty.ui.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.dot.getMeDot
import com.lanlatix.weparty.module.message.dot.messageDot
import com.lanlatix.weparty.module.moment.dot.momentDot
import com.lanlatix.weparty.ui.tab.Tab as TabItem
import com.lanlatix.weparty.ui.tab.TabSource
import com.lanlatix.weparty.ui.tab.TabStore
import com.lanlatix.weparty.ui.tab.tabs as allTabs
import com.lanlatix.weparty.ui.tab.EXPLORE_TAB as exploreTab
import com.lanlatix.weparty.ui.tab.ME_TAB as meTab
import com.lanlatix.weparty.ui.tab.MESSAGE_TAB as messageTab
import com.lanlatix.weparty.ui.tab.MOMENT_TAB as momentTab
import com.lanlatix.weparty.ui.tab.ROOM_LIST_TAB as roomListTab
import com.lanlatix.weparty.widget.skin.homeTabBgSkin
import com.lanlatix.weparty.widget.skin.meTabSkin
import com.lanlatix.weparty.widget.skin.messageTabSkin
import com.lanlatix.weparty.widget.skin.momentTabSkin
import com.lanlatix.weparty.widget.skin.roomTabSkin
import com.lanlatix.weparty.widget.skin.squareTabSkin
import com.google.android.material.tabs.TabLayout
import databinding.FragmentHomeBinding
import binding.LayoutMainTabNormalBinding as TabBinding
import display.needsTabBottomPadding
import com.lanlatix.frame.base.createLazy
import app.ui.utils.dpToPx

/**
 * 首页
 */
class HomeFragment : BaseHomeFragment(R.layout.fragment_home), TabSource by TabStore() {
    companion object {
        const val TAG = "HomeFragment"

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
    /**
     * tlTab and vpContent read through this binding, so they are valid only while the fragment's
     * view exists.
     */
    private val binding by viewBinding(this, FragmentHomeBinding::bind)

    /**
     * Created once per fragment and reused, so the unregister call receives the same instance that
     * was registered.
     */
    private val pageChangeCallback by createLazy { HomePageChangeCallback(this) }

    override val tlTab: TabLayout get() = binding.tlTab

    override val vpContent: ViewPager2 get() = binding.vpContent

    override fun initViews() {
        super.initViews()
        // Skipped when the fragment has no activity. Otherwise the tab bar gets a taller height
        // and bottom padding, both passed through dpToPx.
        activity.takeIf { it != null && needsTabBottomPadding(it)}?.run {
            binding.tlTab.layoutParams.height = dpToPx(60)
            binding.tlTab.setPadding(0, 0, 0, dpToPx(12))
        }

        vpContent.registerOnPageChangeCallback(pageChangeCallback)
        // Unregistering when the view is destroyed keeps the pager from holding the callback, and
        // through it this fragment, after the view is gone.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                vpContent.unregisterOnPageChangeCallback(pageChangeCallback)
            }
        })
    }

    /**
     * Every tab gets its default drawable and selected asset. Each known tab also follows its own
     * skin, but only moment, message and me show a dot. A tab that matches none of these keeps
     * only the defaults.
     */
    override fun onConfigureTab(tab: TabItem, binding: TabBinding) {
        super.onConfigureTab(tab, binding)
        binding.icon.setDefaultDrawable(tab.icon)
        binding.icon.defaultSelectAsset = tab.defaultSelectAsset

        if (tab == roomListTab) {
            binding.icon.observeSkin(viewLifecycleOwner, roomTabSkin)
        } else if (tab == exploreTab) {
            binding.icon.observeSkin(viewLifecycleOwner, squareTabSkin)
        } else if (tab == momentTab) {
            binding.icon.observeSkin(viewLifecycleOwner, momentTabSkin)
            binding.dot.observeDot(viewLifecycleOwner, momentDot)
        } else if (tab == messageTab) {
            binding.icon.observeSkin(viewLifecycleOwner, messageTabSkin)
            binding.dot.observeDot(viewLifecycleOwner, messageDot)
        } else if (tab == meTab) {
            binding.icon.observeSkin(viewLifecycleOwner, meTabSkin)
            binding.dot.observeDot(viewLifecycleOwner, getMeDot())
        }
    }

    override fun initTabs() {
        // The background skin is bound before setTabs, so it follows the view lifecycle no matter
        // how the tabs are built.
        binding.tabBackground.observeSkin(viewLifecycleOwner, homeTabBgSkin)
        setTabs(allTabs)
    }
}
