/*
 * Pages the daily and weekly boards in a ViewPager2 whose titles and periods come from tabs. Under
 * the pager sits one line with the room's place and coins and a word for the period. The dialog's
 * view model holds the period, the coins and the rank. The dialog redraws the line whenever any of
 * the three changes. On a page switch, it copies the shown page's values into the view model, so
 * the line follows the page the user sees.
 */
package com.lanlatix.weparty.room.rank

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.room.binding.DialogRoomRankBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentStateAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.rank.data.RoomRankType
import com.lanlatix.weparty.room.rank.viewmodel.RoomRankDialogViewModel

/**
 * The room's contribution board, opened from the room's rank entrance: a daily and a weekly page
 * (each a [RoomRankFragment], which switches to yesterday or last week), and the room's own
 * coins and place on the board that the shown page loaded, with its period.
 */
class RoomRankDialog : BottomDialogFragment(R.layout.dialog_room_rank) {

    private val binding by viewBinding(DialogRoomRankBinding::bind)

    /**
     * Scoped to this dialog fragment, so it lives as long as the dialog does.
     */
    private val dialogViewModel: RoomRankDialogViewModel by viewModels()

    /**
     * Each entry pairs a tab title with the period its page opens on; the list order is the page
     * order, and both createFragment and getPageTitle index it by position.
     */
    private val tabs = listOf(
        R.string.room_rank_daily_list to RoomRankType.TODAY,
        R.string.room_rank_weekly_list to RoomRankType.THIS_WEEK
    )

    override fun initViews() {
        super.initViews()
        val adapter = RankPagerAdapter()
        binding.viewPager.adapter = adapter
        binding.tabLayout.bindViewPager(binding.viewPager, adapter, 0)
        // A page already loaded keeps its board: coming back to it shows its room line again.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // "f" followed by the item id is the tag that ViewPager2's fragment adapter gives
                // its pages, which is how the shown page is found; a page not created yet gives
                // null, and the line stays as it was.
                val page = childFragmentManager.findFragmentByTag("f${adapter.getItemId(position)}") as? RoomRankFragment ?: return
                // All three values come from the same page, so the period, coins and place on the
                // line belong to one board.
                dialogViewModel.setRankType(page.roomRankType)
                dialogViewModel.setRoomCoins(page.getRoomCoins())
                dialogViewModel.setRoomRank(page.getRoomRank())
            }
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // All three observers share one redraw, which reads all three current values rather than
        // only the one that changed.
        dialogViewModel.roomCoins.observe(viewLifecycleOwner) { showRoomRank() }
        dialogViewModel.roomRank.observe(viewLifecycleOwner) { showRoomRank() }
        dialogViewModel.rankType.observe(viewLifecycleOwner) { showRoomRank() }
    }

    private fun showRoomRank() {
        // Missing values fall back to 0 coins, rank 0 and today, so before any page has loaded,
        // the line uses the no-rank text with today's period.
        val coins = dialogViewModel.roomCoins.value ?: 0L
        val rank = dialogViewModel.roomRank.value ?: 0
        val period = ResourceUtils.getString(
            when (dialogViewModel.rankType.value ?: RoomRankType.TODAY) {
                RoomRankType.TODAY -> com.lanlatix.weparty.R.string.common_today
                RoomRankType.YESTERDAY -> com.lanlatix.weparty.R.string.common_yesterday
                RoomRankType.THIS_WEEK -> com.lanlatix.weparty.R.string.common_this_week
                RoomRankType.LAST_WEEK -> com.lanlatix.weparty.R.string.common_last_week
            }
        )
        // A positive rank means the room is on the board: rank 3 with 1200 coins fills the ranked
        // title with the period, 3 and 1200, while rank 0 fills the no-rank title with the period
        // and the coins only.
        binding.roomRankText.text = if (rank > 0) {
            ResourceUtils.getString(R.string.room_rank_list_title, period, rank, coins)
        } else {
            ResourceUtils.getString(R.string.room_rank_list_no_rank_title, period, coins)
        }
    }

    /**
     * Creates one fragment page per tabs entry.
     */
    inner class RankPagerAdapter : BaseFragmentStateAdapter(this@RoomRankDialog) {

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment = RoomRankFragment.newInstance(tabs[position].second)

        override fun getPageTitle(position: Int): String = ResourceUtils.getString(tabs[position].first)
    }
}
