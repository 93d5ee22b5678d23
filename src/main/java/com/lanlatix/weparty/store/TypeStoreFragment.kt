/*
 * Shows a tabbed store whose tab set depends on `type`: three tabs for the couple store and seven
 * for the normal store. `getTabItem` is the single source for every tab's icons, title and page
 * fragment. The pager adapter, the TabLayoutMediator and the tab-selection listener all call it by
 * position. `type` and `tabIndex` come from the router injection in `onCreate`, and `initViews`
 * reads them to build the pager and to pick the starting page.
 */
package com.lanlatix.weparty.store

import android.os.Bundle
import android.view.ViewGroup
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.utils.disableOverScroll
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter as TabFragmentAdapter
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.store.databinding.FragmentTypeStoreBinding
import app.binding3.TypeLabelBinding
import com.lanlatix.weparty.store.id.IdStoreFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TypeStoreFragment : BaseFragment(R.layout.fragment_type_store) {

    private val binding by viewBinding(FragmentTypeStoreBinding::bind)

    //商店类型：普通商店或情侣商店
    var type: Int = StoreType.Normal.type

    var tabIndex: Int = 0

    /**
     * Created in `initViews`, so it can only be used after the views are initialised.
     */
    private lateinit var storePageAdapter: StorePageAdapter

    override fun initViews() {
        // The adapter has to be set on the ViewPager2 before `initTabs`, because
        // TabLayoutMediator.attach throws if the pager has no adapter.
        storePageAdapter = StorePageAdapter()
        binding.viewPager.adapter = storePageAdapter
        // With saving disabled, the pager does not restore its own current item. The starting page
        // always comes from `tabIndex` through `switchTab`.
        binding.viewPager.isSaveEnabled = false
        (binding.viewPager.getChildAt(0) as? RecyclerView)?.apply {
            disableOverScroll()
        }
        initTabs()
        // ViewPager2 clamps the item to the adapter's range. For example, an injected `tabIndex`
        // of 9 in the couple store (3 pages) lands on page 2.
        switchTab(tabIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills `type` and `tabIndex` from the fragment arguments. This happens in onCreate,
        // before the view callbacks read them.
        Router.RouterNavigator.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only while this is the couple store.
        if(type == StoreType.Love.type) {
            CoupleModule.reset()
        }
    }

    /**
     * One tab's icon pair, its label and the page fragment shown under it.
     */
    data class TabItem(
        @DrawableRes val iconSelectedResId: Int,
        @DrawableRes val iconUnselectedResId: Int,
        val title: String,
        val fragment: BaseFragment,
    )

    private fun initTabs() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        tabLayout.createMediatorAndAttach(viewPager, storePageAdapter, tabIndex)
    }

    /**
     * The initial selected state comes from `selectedIndex`. After that, the listener below swaps
     * the icons and marquee as the selection changes.
     */
    private fun TabLayout.createMediatorAndAttach(viewPager: ViewPager2?, adapter: TabFragmentAdapter?, selectedIndex: Int) {
        if (viewPager != null) {
            val mediator = TabLayoutMediator(this, viewPager) { tab, position ->
                tab.setCustomView(R.layout.layout_store_tab_item)
                val customView = tab.customView
                // Only the tab at `selectedIndex` starts in the selected look. Every other tab
                // gets its unselected icon and the adapter's title.
                updateTabView(tab, selectedIndex == position, adapter?.getTitle(position), getTabItem(position).iconSelectedResId, getTabItem(position).iconUnselectedResId)
                // Only the first tab gets an extra start margin. The cast throws if the custom
                // view's layout params are not ViewGroup.MarginLayoutParams.
                if (tab.position == 0 && customView != null) {
                    // 获取当前 tab item，并更新 MarginStart
                    // 假设使用 ViewGroup.MarginLayoutParams
                    val layoutParams = customView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginStart = dpToPx(16)
                    customView.layoutParams = layoutParams
                }
            }
            mediator.attach()
        }
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // No title is passed here, so `updateTabView` keeps the label text that the
                // mediator set. Only the icon and marquee state change.
                updateTabView(tab, false, selectedIconRes = tab?.position?.let { getTabItem(it).iconSelectedResId }, unselectedIconRes = tab?.position?.let { getTabItem(it).iconUnselectedResId })
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabView(tab, true, selectedIconRes = tab?.position?.let { getTabItem(it).iconSelectedResId }, unselectedIconRes = tab?.position?.let { getTabItem(it).iconUnselectedResId })
            }
        })
    }

    /**
     * Builds a new TabItem, including a new page fragment, on every call. Only the adapter uses
     * the fragment; the tab callbacks read just the icons. Any `type` other than the couple store
     * falls into the normal-store branch. Out-of-range positions get a blank EmptyFragment item.
     */
    private fun getTabItem(i: Int): TabItem {
        return when(type) {
            StoreType.Love.type -> {
                val uiBean = when (i) {
                    0 -> TabItem(
                        R.drawable.tab_store_frames_selected_ic,
                        R.drawable.tab_store_frames_un_selected_ic,
                        ResourceUtils.getString(R.string.store_frames),
                        StoreFragment.newInstance(StoreGoodType.FRAME, type)
                    )
                    1 -> TabItem(
                        R.drawable.tab_store_cars_selected_ic,
                        R.drawable.tab_store_cars_un_selected_ic,
                        ResourceUtils.getString(R.string.store_enter_effect),
                        StoreFragment.newInstance(StoreGoodType.ENTRY_EFFECTS, type)
                    )
                    2 -> TabItem(
                        R.drawable.tab_store_ring_selected_ic,
                        R.drawable.tab_store_ring_un_selected_ic,
                        ResourceUtils.getString(com.lanlatix.weparty.R.string.common_ring),
                        StoreFragment.newInstance(StoreGoodType.RING, type)
                    )
                    else -> TabItem(0, 0, "", EmptyFragment())
                }
                uiBean
            }

            else -> {
                val uiBean = when (i) {
                    0 -> TabItem(
                        R.drawable.tab_store_frames_selected_ic,
                        R.drawable.tab_store_frames_un_selected_ic,
                        ResourceUtils.getString(R.string.store_frames),
                        StoreFragment.newInstance(StoreGoodType.FRAME, type)
                    )

                    1 -> TabItem(
                        R.drawable.tab_store_cars_selected_ic,
                        R.drawable.tab_store_cars_un_selected_ic,
                        ResourceUtils.getString(R.string.store_enter_effect),
                        StoreFragment.newInstance(StoreGoodType.ENTRY_EFFECTS, type)
                    )

                    2 -> TabItem(
                        R.drawable.tab_store_information_card_selected_ic,
                        R.drawable.tab_store_information_card_un_selected_ic,
                        ResourceUtils.getString(R.string.store_chat_information_card),
                        StoreFragment.newInstance(StoreGoodType.INFORMATION_CARD, type)
                    )

                    3 -> TabItem(
                        R.drawable.tab_store_chat_bubble_selected_ic,
                        R.drawable.tab_store_chat_bubble_un_selected_ic,
                        ResourceUtils.getString(R.string.store_chat_bubble),
                        StoreFragment.newInstance(StoreGoodType.CHAT_BUBBLE, type)
                    )

                    4 -> TabItem(
                        R.drawable.tab_store_mic_voice_print_selected_ic,
                        R.drawable.tab_store_mic_voice_print_un_selected_ic,
                        ResourceUtils.getString(R.string.store_mic_voice_print),
                        StoreFragment.newInstance(StoreGoodType.MIC_VOICE_PRINT, type)
                    )

                    5 -> TabItem(
                        R.drawable.tab_store_themes_selected_ic,
                        R.drawable.tab_store_themes_un_selected_ic,
                        ResourceUtils.getString(R.string.store_themes),
                        StoreFragment.newInstance(StoreGoodType.THEME, type)
                    )

                    // The ID tab is the only one not backed by StoreFragment.
                    6 -> TabItem(
                        R.drawable.tab_store_id_selected_ic,
                        R.drawable.tab_store_id_un_selected_ic,
                        ResourceUtils.getString(R.string.store_id),
                        IdStoreFragment()
                    )

                    else -> TabItem(0, 0, "", EmptyFragment())
                }
                uiBean
            }

        }

    }

    private fun switchTab(tabIndex: Int) {
        binding.viewPager.currentItem = tabIndex
    }

    /**
     * These counts must match the positions `getTabItem` handles for each type. Any type other
     * than normal or couple yields no pages, so no tabs are created.
     */
    fun getStorePageCount(): Int {
        return when (type) {
            StoreType.Normal.type -> {
                7
            }
            StoreType.Love.type -> {
                3
            }
            else -> {
                0
            }
        }
    }

    /**
     * Returns quietly when the tab has no custom view. A null title or icon leaves that part of
     * the label unchanged. The selected tab gets its selected icon and a running marquee.
     * Unselected tabs stop the marquee and show the unselected icon, with text truncated at the
     * end.
     */
    fun updateTabView(tab: TabLayout.Tab?, selected: Boolean, title: String? = null, @DrawableRes selectedIconRes: Int? = null, @DrawableRes unselectedIconRes: Int? = null) {
        val customView = tab?.customView ?: return
        val tabLabelBinding = TypeLabelBinding.bind(customView)
        title?.let {
            tabLabelBinding.tvType.text = it
        }
        if (selected) {
            selectedIconRes?.let { tabLabelBinding.ivType.setImageResource(it) }
            tabLabelBinding.tvType.setMarqueeEnable(true, TextUtils.TruncateAt.END)
        } else {
            tabLabelBinding.tvType.setMarqueeEnable(false, TextUtils.TruncateAt.END)
            unselectedIconRes?.let { tabLabelBinding.ivType.setImageResource(it) }
        }
        // Setting the selected state on the root lets state-based drawables and colours in the tab
        // layout follow the selection.
        tabLabelBinding.root.isSelected = selected
    }

    inner class StorePageAdapter : TabFragmentAdapter(this@TypeStoreFragment) {
        override fun createFragment(position: Int): Fragment {
            // Returns a new fragment for each position the pager asks for.
            return getTabItem(position).fragment
        }

        override fun getItemCount(): Int {
            return getStorePageCount()
        }

        override fun getPageTitle(position: Int): String {
            return getTabItem(position).title
        }
    }
}
