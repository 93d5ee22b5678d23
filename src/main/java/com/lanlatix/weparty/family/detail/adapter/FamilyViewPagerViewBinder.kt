/*
 * Hosts a tabbed ViewPager as a single list row for FamilyViewPagerTabs. Each ViewHolder creates
 * its FamilySquareFragmentAdapter lazily and wires it to the pager and TabLayout once, in init. It
 * also fetches a RecyclerViewModel scoped to the fragment's activity. Binding loads the item's
 * tabs into the adapter, then posts the default-tab selection to run afterwards.
 */
package com.lanlatix.weparty.family.detail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.nestedscrolling.RVNestedScrollingLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import family.binding.FamilyViewPagerBinding
import app.viewmodel.factory.ChatViewModelFactory
import app.family.model.FamilyViewPagerTabs
import pager.FamilySquareFragmentAdapter
import com.lanlatix.frame.base.LazyUtils
import viewmodel.recycler.RecyclerViewModel

class FamilyViewPagerViewBinder(
    private val fragment: Fragment,
    private val nestedLayout: RVNestedScrollingLayout.NestedScrollingHelper?
) : MultiTypeBinder<FamilyViewPagerTabs, FamilyViewPagerViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            FamilyViewPagerBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FamilyViewPagerTabs) {
        holder.bind(item)
    }

    inner class ViewHolder(binding: FamilyViewPagerBinding) :
        BaseViewHolder<FamilyViewPagerBinding>(binding) {

        private val adapter: FamilySquareFragmentAdapter by LazyUtils.createLazy {
            FamilySquareFragmentAdapter(fragment, emptyList())
        }
        /**
         * It comes from the activity's ViewModelProvider, so holders in the same activity share
         * one instance.
         */
        var viewModel: RecyclerViewModel? = null
        private var item: FamilyViewPagerTabs? = null

        init {
            nestedLayout?.setDivideView(binding.root)
            binding.viewPager.adapter = adapter
            // Each tab's title is looked up from the adapter's tab at that position.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> configureTab(tab, i) }.attach()
            val activity = fragment.requireActivity()
            viewModel = ViewModelProvider(activity, ChatViewModelFactory()).get(RecyclerViewModel::class.java)
        }

        private fun selectItem(item: FamilyViewPagerTabs) = binding.run {
            viewPager.setCurrentItem(item.defaultTabPos)
            viewPager.setCurrentItem(item.defaultTabPos, false)
            // The overlay view is bound only when at least one tab exists; an empty tab list
            // leaves the view model untouched.
            if (item.tabs.isNotEmpty()) {
                viewModel?.bindOverlayView(root)
            }
        }

        private fun configureTab(tab: TabLayout.Tab, i: Int) {
            tab.text = ResourceUtils.getString(adapter.getTab(i).titleResId)
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: FamilyViewPagerTabs) {
            this.item = item
            adapter.setTabs(item.tabs)
            // The selection is posted to the pager's queue, so it runs after this bind returns,
            // when the adapter already holds the new tabs.
            binding.viewPager.post { selectItem(item) }
        }
    }

}
