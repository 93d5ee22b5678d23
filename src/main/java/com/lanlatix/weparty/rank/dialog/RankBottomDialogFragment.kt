/*
 * Bottom dialog holding three ranking pages in a `ViewPager2`, with tabs titled from the daily,
 * weekly and monthly strings. `newInstance` stores `type` in the arguments and `Router.inject`
 * copies it into `type` during `onCreate`. `initViews` then reads `type` for the background
 * colour, and each page reads it through `createFragment`. Tab text colour and weight follow
 * selection through `updateTimeTabView`, called both when tabs are built and from a selection
 * listener.
 */
package com.lanlatix.weparty.rank.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.rank.binding.FragmentRankBottomDialogBinding
import databinding.RankTimeTabBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.rank.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class RankBottomDialogFragment : BottomDialogFragment(R.layout.fragment_rank_bottom_dialog) {

    /**
     * Values 1 and 2 pick their own background colour; 0 and any other value fall to the third
     * colour. It is also passed unchanged to every page.
     */
    var type: Int = 0

    private val binding by viewBinding { FragmentRankBottomDialogBinding.bind(it) }

    private fun getBottomColorResId(): Int {
        return when (type) {
            1 -> com.lanlatix.weparty.R.color.color_FF280005
            2 -> com.lanlatix.weparty.R.color.color_FF081123
            else -> com.lanlatix.weparty.R.color.color_FF092223
        }
    }

    private fun setResFromType() {
        binding.container.setBackgroundResource(getBottomColorResId())
    }

    override fun initViews() {
        super.initViews()
        setUpTimeTabLayout()
        setResFromType()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills `type` from the `RANK_TYPE` argument; it must run before `initViews` reads `type`.
        Router.inject(this)
    }

    private fun setUpTimeTabLayout() {
        // With three pages and a limit of 2, all pages are kept once created, from any starting
        // page.
        binding.bottomPager.offscreenPageLimit = 2
        pageAdapter = PageAdapter()
        binding.bottomPager.adapter = pageAdapter
        binding.bottomPager.registerOnPageChangeCallback(PageChangeCallback())
        // Runs once per tab on attach: it inflates a fresh custom view and sets its title by
        // position. Only position 0 starts in the selected style, matching the pager's initial
        // page.
        TabLayoutMediator(binding.timeTabs, binding.bottomPager) { tab, position ->
            tab.customView = RankTimeTabBinding.inflate(LayoutInflater.from(context), null, false).root
            updateTimeTabView(
                tab, position == 0, when (position) {
                    0 -> ResourceUtils.getString(R.string.rank_daily_capital_first)
                    1 -> ResourceUtils.getString(R.string.rank_weekly_capital_first)
                    2 -> ResourceUtils.getString(R.string.rank_monthly_capital_first)
                    else -> ResourceUtils.getString(R.string.rank_daily_capital_first)
                }
            )
        }.attach()
        // Added after `attach`, this listener restyles tabs on later selection changes. It passes
        // no title, so the titles set above stay.
        binding.timeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTimeTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTimeTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * A null `title` leaves the current text; the indicator is hidden in both states.
     */
    private fun updateTimeTabView(tab: TabLayout.Tab?, selected: Boolean, title: String? = null) {
        tab?.customView?.let {
            val binding = RankTimeTabBinding.bind(it)
            title?.run {
                binding.tvTitle.text = this
            }
            binding.indicator.visibility = View.GONE
            if (selected) {
                binding.tvTitle.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFE793))
                binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                binding.tvTitle.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_4DFFE793))
                binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * The pages live in this dialog's own fragment manager, so they go when the dialog is
     * dismissed. The adapter is only built from initViews, while the dialog is attached.
     */
    inner class PageAdapter : BaseFragmentAdapter(this@RankBottomDialogFragment) {
        override fun getPageTitle(position: Int): String {
            return ""
        }

        /**
         * Ids are position plus 1000, so position 2 gives 1002. `containsItem` accepts exactly
         * 1000 to 1002 while `itemCount` is 3.
         */
        override fun getItemId(position: Int): Long = position + 1000L
        override fun containsItem(itemId: Long): Boolean = itemId in 1000L until 1000L + itemCount
        /**
         * The position is the period index given to the page, and positions outside 0..2 fall back
         * to 0.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> RankTop5DetailFragment.newInstance(0, type)
                1 -> RankTop5DetailFragment.newInstance(1, type)
                2 -> RankTop5DetailFragment.newInstance(2, type)
                else -> RankTop5DetailFragment.newInstance(0, type)
            }
        }

        override fun getItemCount(): Int = 3
    }

    private lateinit var pageAdapter: PageAdapter

    /**
     * Registered on the pager but overrides nothing, so page changes trigger no extra work here.
     */
    class PageChangeCallback : ViewPager2.OnPageChangeCallback() {}

    companion object {
        const val TAG = "RankBottomDialogFragment"

        /**
         * `RANK_TYPE` is the key the injection step reads back into `type`.
         */
        fun newInstance(type: Int): RankBottomDialogFragment {
            val bundle = Bundle()
            bundle.putInt("RANK_TYPE", type)
            val fragment = RankBottomDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
