/*
 * Shows a bottom dialog with two swipeable pages, the couple ranking reward page and the weekly
 * reward page, plus one tab row for each page above them. The tab styling is kept in step with the
 * pager by setItemSelected, which runs from three places: the pager's page-change callback, each
 * tab's click handler, and once after the first layout for the starting page. The starting page
 * comes from the PAGE_INDEX argument, which initViews reads into currentPageIndex before posting
 * the initial jump.
 */
package com.lanlatix.weparty.rank.dialog

import android.graphics.Typeface
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.onDebounceClick
import com.lanlatix.weparty.R as AppR
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.rank.R
import app.rank.binding.RankPagerBinding
import com.lanlatix.weparty.rank.fragment.RankCoupleRewardPageFragment
import com.lanlatix.weparty.rank.fragment.RankCoupleWeeklyRewardPageFragment
import app.ui.utils.setInvisible
import app.ui.utils.setVisible

internal class CoupleRewardPageDialogFragment : BottomDialogFragment(R.layout.dialog_couple_reward_list) {
    private val binding by viewBinding(RankPagerBinding::bind)

    private var currentPageIndex = 0

    /**
     * Position 0 marks the ranking tab as selected, and every other position marks the weekly tab.
     * The selected tab gets bold text, the full-opacity colour and a visible indicator. The other
     * tab gets normal weight, the faded colour and an invisible indicator, which still keeps its
     * layout space.
     */
    private fun setItemSelected(position: Int) {
        if (position == 0) {
            // Typeface.create with an explicit weight needs API 28
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.tvRanking.typeface = Typeface.create(null, 700, false)
            } else {
                binding.tvRanking.setTypeface(null, Typeface.BOLD)
            }
            binding.tvRanking.setTextColor( ResourceUtils.getColor(AppR.color.color_FFFFE793))
            binding.tvWeeklyReward.setTypeface(null, Typeface.NORMAL)
            binding.tvWeeklyReward.setTextColor( ResourceUtils.getColor(AppR.color.color_66FFE793))
            binding.indicatorRanking.setVisible()
            binding.indicatorWeeklyReward.setInvisible()

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.tvWeeklyReward.typeface = Typeface.create(null, 700, false)
            } else {
                binding.tvWeeklyReward.setTypeface(null, Typeface.BOLD)
            }
            binding.tvWeeklyReward.setTextColor( ResourceUtils.getColor(AppR.color.color_FFFFE793))
            binding.tvRanking.setTypeface(null, Typeface.NORMAL)
            binding.tvRanking.setTextColor( ResourceUtils.getColor(AppR.color.color_66FFE793))
            binding.indicatorWeeklyReward.setVisible()
            binding.indicatorRanking.setInvisible()

        }
    }

    override fun initViews() {
        // If the arguments or the key are missing, this falls back to 0, the ranking page.
        // newInstance sets no arguments, so a dialog made through it always opens on page 0.
        currentPageIndex = arguments?.getInt(PAGE_INDEX, 0) ?: 0
        binding.vpCoupleRewardPage.adapter = PageAdapter()
        binding.vpCoupleRewardPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setItemSelected(position)
            }
        })
        // Posting waits until the pager has been attached and laid out before it jumps there
        // without animation. The tabs are then styled directly, so they match the shown page even
        // when no page-change callback fires.
        binding.vpCoupleRewardPage.post {
            binding.vpCoupleRewardPage.setCurrentItem(currentPageIndex, false)
            setItemSelected(currentPageIndex)
        }
        // The tab is styled at once and the pager then scrolls smoothly. onPageSelected calls
        // setItemSelected again with the same position, which only repeats the same styling.
        binding.llTabRankingPage.onDebounceClick {
           setItemSelected(0)
            binding.vpCoupleRewardPage.setCurrentItem(0)
        }

        binding.llTabWeeklyRewardPage.onDebounceClick {
            setItemSelected(1)
            binding.vpCoupleRewardPage.setCurrentItem(1)
        }
    }

    /**
     * The adapter is built on this dialog, so the page fragments are its child fragments and
     * follow its lifecycle. It has a fixed count of two, and positions 0 and 1 map to the two
     * reward pages.
     */
    inner class PageAdapter :
        FragmentStateAdapter(this@CoupleRewardPageDialogFragment) {
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment =
            if (position == 0) {
                RankCoupleRewardPageFragment()
            } else if (position == 1) {
                RankCoupleWeeklyRewardPageFragment()
            } else {
                EmptyFragment()
            }
    }

    /**
     * PAGE_INDEX is the argument key that initViews reads. newInstance returns the dialog typed as
     * BaseDialogFragment.
     */
    companion object {
        const val TAG = "CoupleRewardPageDialogFragment"

        fun newInstance(): BaseDialogFragment = CoupleRewardPageDialogFragment()

        const val PAGE_INDEX = "page_index"
    }
}
