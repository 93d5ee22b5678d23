/*
 * Shows the user's backpack as a two-tab pager, with the backpack list first and the in-use list
 * second. Router.bind in onPreCreate reads the index and type extras into the matching fields, and
 * onPreInit needs those fields to be set already. onPreInit sets up the layout, the pager adapter
 * and the tab strip, then opens the tab at index. initListeners asks the view model to load both
 * lists.
 */
package com.lanlatix.weparty.backpack

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.backpack2.ActivityBackpackBinding
import app.ui.utils.disableOverScroll
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.backpack.fragment.TypeBackpackFragment
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModel
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter as BaseTabPagerAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class BackpackActivity : BaseActivity() {

    /**
     * The binding is inflated once on first use, without locking, so it is meant to be read from
     * the main thread only.
     */
    val binding: ActivityBackpackBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBackpackBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<BackpackViewModel>()

    /**
     * The tab to open at start, taken from the "extra_index" extra, and 0 when the extra is
     * absent.
     */
    var index: Int = 0

    /**
     * Taken from "extra_type" and passed unchanged to both tab fragments.
     */
    var type: Int = 0

    private lateinit var typeStorePageAdapter: TypePageAdapter

    override fun onPreInit() {
        // Keep the content below the status bar
        val contentLayout = binding.contentLayout
        val layoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this)
        contentLayout.layoutParams = layoutParams
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        setContentView(binding.root)

        typeStorePageAdapter = TypePageAdapter()
        binding.storeViewPager.adapter = typeStorePageAdapter
        // With saving off, the pager does not restore its own page after recreation, and
        // switchPage(index) picks the page instead.
        binding.storeViewPager.isSaveEnabled = false

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and the type
        // check skips the call if that ever differs.
        val recyclerView = binding.storeViewPager.getChildAt(0)
        if (recyclerView is RecyclerView) {
            recyclerView.disableOverScroll()
        }

        binding.tabLayout.bindViewPagerWithTitles(binding.storeViewPager, typeStorePageAdapter, 0)

        binding.backClickArea.setOnClickListener {
            finish()
        }

        // ViewPager2 clamps the item to the adapter range, so an index of 5 opens page 1 and a
        // negative index opens page 0.
        switchPage(index)
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.bind(this)
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.getMyBackpack()
        viewModel.getMyUsingBackpack()
    }

    private fun switchPage(index: Int) {
        binding.storeViewPager.setCurrentItem(index)
    }

    inner class TypePageAdapter : BaseTabPagerAdapter(this@BackpackActivity) {
        override fun getItemCount(): Int {
            // The count is fixed, and only positions 0 and 1 exist.
            return 2
        }

        override fun getPageTitle(position: Int): String {
            return when (position) {
                0 -> ResourceUtils.getString(com.lanlatix.weparty.backpack.R.string.backpack_backpack)
                else -> ResourceUtils.getString(R.string.common_using)
            }
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // The first argument picks the list kind (0 for backpack, 1 for in use), and
                    // type is read when the fragment is created.
                    TypeBackpackFragment.newInstance(0, type)
                }
                else -> {
                    TypeBackpackFragment.newInstance(1, type)
                }
            }
        }
    }
}
