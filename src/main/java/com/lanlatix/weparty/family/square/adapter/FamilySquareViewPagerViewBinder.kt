/*
 * Shows the family square tabs as a TabLayout linked to a ViewPager2 of fragments. Each ViewHolder
 * sets everything up once in init: it gives the nested scrolling listener its root view, attaches
 * a fragment adapter that starts with no tabs, and links the tabs to the pager. On bind, the tab
 * list from FamilyViewPagerTabs goes into that adapter and the pager moves to the default tab.
 * Every tab uses a custom view that updateTabView restyles whenever its selection changes.
 */
package com.lanlatix.weparty.family.square.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.nestedscrolling.RVNestedScrollingLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pager.FamilySquareFragmentAdapter
import app.family.model.FamilyViewPagerTabs
import app.ui.utils.dpToPx
import family.binding.FamilySquarePagerBinding
import binding.FamilyTabItemBinding

/**
 * fragment hosts the pager's child fragments; l is the nested scrolling listener that each holder
 * registers with.
 */
class FamilySquareViewPagerViewBinder constructor(
    private val fragment: Fragment,
    private val l: RVNestedScrollingLayout.ScrollLayoutListener
) :
    MultiTypeBinder<FamilyViewPagerTabs, FamilySquareViewPagerViewBinder.ViewHolder>() {

    /**
     * The holder is an inner class so that its init block can use the binder's fragment and l.
     */
    inner class ViewHolder(binding: FamilySquarePagerBinding) :
        BaseViewHolder<FamilySquarePagerBinding>(binding) {

        /**
         * The adapter starts with no tabs. bind fills them in.
         */
        private val adapter: FamilySquareFragmentAdapter by lazy {
            FamilySquareFragmentAdapter(fragment, emptyList())
        }

        init {
            // The pager's root view is passed to l as its divide view when the holder is created.
            l.setDivideView(binding.root)
            // The adapter is set before TabLayoutMediator.attach, because the mediator needs the
            // pager to have an adapter when it attaches.
            binding.viewPager.adapter = adapter
            // For each tab, the mediator inflates a fresh custom view and names it from the
            // adapter's tab at that position. The tab at position 0 starts in the selected style.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.customView = FamilyTabItemBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    null,
                    false
                ).root
                updateTabView(tab, position == 0, ResourceUtils.getString(adapter.getTab(position).titleRes))
            }.attach()

            // Selection changes restyle the tab without passing a name, so the title set by the
            // mediator stays in place.
            binding.tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateTabView(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabView(tab, false)
                }

            })

        }

        // Selected tabs get a brighter title, another icon and a taller height
        private fun updateTabView(tab: TabLayout.Tab, selected: Boolean, tabName: String? = null) {
            // A tab with no custom view is left as it is.
            val tabView = tab.customView ?: return
            // bind wraps the existing tab views rather than inflating new ones, so only their
            // title, colour, icon and height change.
            val tabBinding = FamilyTabItemBinding.bind(tabView)
            tabName?.run {
                tabBinding.tvTitle.text = this
            }
            if (selected) {
                tabBinding.tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_FFFFEBA2))
                tabBinding.ivIcon.setImageResource(com.lanlatix.weparty.family.R.drawable.family_rank_tab_selected_ic)
                with(tabView) {
                    // The layout params are assigned back to the view, so the new height is
                    // applied.
                    layoutParams = layoutParams.apply {
                        // A selected tab is 51 dp tall, against 45 dp for an unselected one, so it
                        // stands 6 dp higher.
                        height = 51.dpToPx
                    }
                }
            } else {
                tabBinding.tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_B3FFEBA2))
                tabBinding.ivIcon.setImageResource(com.lanlatix.weparty.family.R.drawable.family_rank_tab_normal_ic)
                with(tabView) {
                    layoutParams = layoutParams.apply {
                        height = 45.dpToPx
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: FamilyViewPagerTabs) {
            // The tabs are updated first and the current item set after, so that defaultTabPos
            // refers to a page in the new list.
            adapter.updateTabs(item.tabs)
            binding.viewPager.currentItem = item.defaultTabPos
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = FamilySquarePagerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FamilyViewPagerTabs) {
        holder.bind(item)
    }
}
