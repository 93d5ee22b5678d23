/*
 * Shows a pager of backpack tabs, with one child fragment per type code taken from one of two
 * fixed lists. The `index` field picks the list: 0 uses backpackList, and any other value uses
 * backpackUsingList. onCreate calls Router.bind to fill index and goodType from the arguments
 * written by newInstance. initViews then builds the adapter, binds the tab layout and jumps to
 * goodType's page. The showMore button opens SelectGoodsTypePopup, which hides the tabs and shows
 * the mask and category views; its callback restores them and switches to the chosen type.
 */
package com.lanlatix.weparty.backpack.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.backpack.getTabTitle
import app.backpack2.BackpackPageBinding as FragmentTypeBackpackBinding
import app.ui.utils.disableOverScroll
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isLifecycleValid
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.throttleClick
import com.lanlatix.weparty.backpack.BackpackActivity
import com.lanlatix.weparty.backpack.R
import com.lanlatix.weparty.backpack.dialog.SelectGoodsTypePopup
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentStateAdapter

class TypeBackpackFragment :
    BaseFragment(R.layout.fragment_type_backpack) {

    /**
     * Chooses the tab list for getTabFragment, the adapter and switchTab; it is read from
     * "extra_backpack_index".
     */
    var index: Int = 0

    /**
     * The type code whose tab opens first; it is read from "extra_backpack_type".
     */
    var goodType: Int = 0

    private lateinit var storePageAdapter: StorePageAdapter

    private val binding: FragmentTypeBackpackBinding by viewBinding(FragmentTypeBackpackBinding::bind)

    private var selectedTab = 0

    /**
     * getOrNull keeps an out-of-range position from throwing, and the page is then built for type
     * 0 or 3 instead.
     */
    private fun getTabFragment(index: Int) =
        if (this.index == 0) {
            BackpackFragment.newInstance(backpackList.getOrNull(index) ?: 0)
        } else {
            BackpackUsingTabFragment.newInstance(backpackUsingList.getOrNull(index) ?: 3)
        }

    private fun initTabs() {
        binding.tabLayout.bindViewPagerWithAdapter(binding.pager, storePageAdapter, 0)
        binding.tabLayout.setTabPadding(dpToPx(2), 0, dpToPx(2), 0)
    }

    val backpackList = listOf(0, 1, 2, 3, 6, 7, 8, 4, 10, 9, 11)
    val backpackUsingList = listOf(1, 2, 3, 7, 4, 10, 9, 11)
    /**
     * Maps a type code to its position, for example index 0 and type 6 give position 4, while a
     * code missing from the list gives -1 and becomes 0.
     */
    private fun switchTab(backpackType: Int?) {
        if (backpackType == null) {
            return
        }
        // Unknown types fall back to the first tab
        val index = when (this.index) {
            0 -> backpackList.indexOf(backpackType).coerceAtLeast(0)
            1 -> backpackUsingList.indexOf(backpackType).coerceAtLeast(0)
            else -> 0
        }
        selectedTab = index
        // Passing false jumps straight to the page without the scroll animation.
        binding.pager.setCurrentItem(index, false)
    }

    override fun initViews() {
        storePageAdapter = StorePageAdapter()
        binding.pager.adapter = storePageAdapter
        // The pager does not save its own position, so after recreation the page comes from
        // switchTab(goodType).
        binding.pager.isSaveEnabled = false
        // The pager's first child is its internal RecyclerView, and its over-scroll effect is
        // turned off here.
        binding.pager.getChildAt(0)?.let {
            if (it is RecyclerView) {
                it.disableOverScroll()
            }
        }
        initTabs()
        // This must follow initTabs so the adapter and tabs are attached before the page is set.
        switchTab(goodType)
        binding.showMore.throttleClick {
            // Flipping the button vertically marks the popup as open, and the callback sets it
            // back to 1.
            binding.showMore.scaleY = -1f
            binding.tabLayout.setGone()
            binding.category.setVisible()
            val popup = SelectGoodsTypePopup(
                requireContext(),
                index,
                backpackList,
                backpackUsingList
            ) {
                // The popup can report after the view is gone, and touching binding then would
                // fail.
                if (!isLifecycleValid()) return@SelectGoodsTypePopup
                binding.mask.setGone()
                binding.showMore.scaleY = 1f
                binding.tabLayout.setVisible()
                binding.category.setGone()
                (activity as? BackpackActivity)?.binding?.topBackground?.setBackgroundResource(com.lanlatix.weparty.R.drawable.store_top_bg)
                switchTab(it)
            }
            popup.show(binding.showMore)
            binding.mask.setVisible()
            (activity as? BackpackActivity)?.binding?.topBackground?.setBackgroundColor(
                ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_white_10)
            )
        }
    }

    companion object {
        /**
         * These keys must match the ones read by TypeBackpackFragment_IBinder.
         */
        fun newInstance(index: Int, type: Int) = TypeBackpackFragment().apply {
            arguments = Bundle().apply {
                putInt("extra_backpack_index", index)
                putInt("extra_backpack_type", type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding in onCreate fills index and goodType from the arguments before any view work
        // reads them.
        Router.bind(this)
    }

    inner class StorePageAdapter : BaseFragmentStateAdapter(this@TypeBackpackFragment) {
        override fun createFragment(position: Int): Fragment {
            return getTabFragment(position)
        }

        /**
         * The count and titles use the same list as getTabFragment, so each title matches its
         * page.
         */
        override fun getItemCount(): Int {
            return if (index == 0) backpackList.size else backpackUsingList.size
        }

        override fun getPageTitle(position: Int): String {
            val backpackType = if (index == 0) backpackList.getOrNull(position) else backpackUsingList.getOrNull(position)
            // A position outside the list gets the title for type 0.
            return getTabTitle(backpackType ?: 0)
        }
    }
}
