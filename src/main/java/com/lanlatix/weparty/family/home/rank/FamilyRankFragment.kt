/*
 * Shows one board of the family rank square, chosen by a rank type stored in the arguments. On
 * load it requests the matching board, dated today, from the rank view model. show puts the first
 * three families into a single top row and every later family into its own row. The fragment
 * handles clicks for both row kinds. On each resume it binds its list to an activity-scoped
 * scrolling view model.
 */
package com.lanlatix.weparty.family.home.rank

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.factory.ChatViewModelFactory
import com.lanlatix.frame.base.fastLazy
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.family.home.rank.adapter.FamilyRankItemViewBinder
import com.lanlatix.weparty.family.home.rank.adapter.FamilyTop3RankViewHolder
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.family.viewmodel.rank.FamilyRankViewModel
import com.lanlatix.weparty.module.family.data.FamilyRankType
import factory.DefaultViewModelFactory
import family.FamilyRankRes
import listener.FamilyActionHandler
import platform.ApiResult
import viewmodel.recycler.RecyclerViewModel

/** One rank board of the family square: its first three families on top, then the others by rank. */
class FamilyRankFragment : BaseFragment(R.layout.fragment_family_rank), FamilyActionHandler {

    companion object {
        fun newInstance(type: FamilyRankType) = FamilyRankFragment().apply {
            arguments = Bundle().apply { putInt("rank_type", type.type) }
        }
    }

    /**
     * first throws NoSuchElementException when the stored type matches no enum value. A missing
     * argument compares as null, so it matches nothing.
     */
    private val rankType by fastLazy { FamilyRankType.values().first { it.type == arguments?.getInt("rank_type") } }
    private val rankViewModel by viewModels<FamilyRankViewModel> { DefaultViewModelFactory() }
    // The host's nested scrolling goes on in this list, as on the family's own tabs.
    private val nestedScrollViewModel: RecyclerViewModel by viewModels(ownerProducer = { requireActivity() }) {
        ChatViewModelFactory()
    }
    private val adapter = RecyclerAdapter()
    private val list get() = requireView().findViewById<RecyclerView>(R.id.family_rank_list)

    override fun initViews() {
        super.initViews()
        adapter.register(RankListItem::class.java, FamilyTop3RankViewHolder(this))
        adapter.register(FamilyRankItemData::class.java, FamilyRankItemViewBinder(this))
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
    }

    override fun loadData() {
        super.loadData()
        // Today's date, formatted by TimeUtils.formatYmd, is the date key for the daily and weekly
        // requests.
        val date = TimeUtils.formatYmd(System.currentTimeMillis())
        when (rankType) {
            FamilyRankType.DAILY -> rankViewModel.getFamilyDailyRank(date, null, null).observe(viewLifecycleOwner, ::show)
            // The user's own family id is sent only when it is positive; otherwise the call gets
            // null.
            FamilyRankType.WEEKLY -> rankViewModel.searchFamilyRank(date, familyManager.getMyFamilyId().takeIf { it > 0 }).observe(viewLifecycleOwner, ::show)
            // The season board is asked for by the current season's id.
            FamilyRankType.SEASON -> rankViewModel.getUserRankHistory().observe(viewLifecycleOwner) {
                // A failed history request leaves the list unset. Each Success emission starts a
                // new rank-list observation.
                if (it is ApiResult.Success) rankViewModel.getRankList(it.data.seasonId).observe(viewLifecycleOwner, ::show)
            }
        }
    }

    private fun show(result: ApiResult<FamilyRankRes>?) {
        // A failure or a missing list returns early, so the previous rows stay.
        val ranks = (result as? ApiResult.Success)?.data?.rankList ?: return
        // Five families give one top row with ranks 1–3 and two rows for ranks 4 and 5. Two
        // families give only the top row, and an empty list gives no rows.
        adapter.items = listOfNotNull(RankListItem(ranks.take(3)).takeIf { ranks.isNotEmpty() }) +
            ranks.drop(3).map { FamilyRankItemData(it, rankType) }
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the shared view model is rebound to this list each time
        // the fragment resumes.
        nestedScrollViewModel.bindChildRecyclerView(list)
    }

    override fun onFamilyClick(familyId: Long) {
        Router.build(requireContext(), "/family/home").putLong("family_id", familyId).start()
    }

    /**
     * Member taps also carry a family id and lead to the same family home.
     */
    override fun onFamilyMemberClick(familyId: Long) = onFamilyClick(familyId)
}
