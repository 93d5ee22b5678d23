/*
 * Loads this week's couple board on each loadData and spreads it over three views: the ranking
 * recycler, the own-couple panel through CoupleRankingComp, and the week countdown in
 * CoupleWeekTimeComp. Both comps are created in initViews, so show must run after it.
 * onDestroyView stops the countdown before the view goes.
 */
package com.lanlatix.weparty.couple.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.level.log.ToastHelper
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.adapter.CoupleRankingItemViewBinder
import com.lanlatix.weparty.couple.data.CoupleRankingItem
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoard
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoardReq
import com.lanlatix.weparty.couple.manager.coupleManager
import com.lanlatix.weparty.couple.view.CoupleRankingComp
import com.lanlatix.weparty.couple.view.CoupleWeekTimeComp
import com.lanlatix.weparty.module.profile.ProfileModule
import databinding.CoupleRankingBinding
import databinding.LayoutCoupleWeekTimeBinding
import kotlinx.coroutines.launch
import moment.MomentBgFetcher
import platform.ApiResult
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * "/couple_ranking": this week's couple ranking (activity/getCpWeeklyRankBoard), most intimacy
 * first, a [CoupleRankingItemViewBinder] row each; the place of the couple of "extra_uid" (the
 * signed-in user without one) below it ([CoupleRankingComp]), and the time left of the week
 * ([CoupleWeekTimeComp]).
 */
class CoupleRankingFragment : BaseFragment(R.layout.fragment_couple_ranking), MomentBgFetcher {

    var userUid: Long = 0L

    private val adapter = MultiTypeAdapter()
    private lateinit var selfComp: CoupleRankingComp
    private lateinit var weekTimeComp: CoupleWeekTimeComp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Without a routed uid, the own-couple panel looks for the signed-in user.
        if (userUid == 0L) userUid = ProfileModule.getCurrentUid()
    }

    override fun initViews() {
        super.initViews()
        adapter.register(CoupleRankingItem::class.java, CoupleRankingItemViewBinder(this))
        requireView().findViewById<RecyclerView>(R.id.rv_couple_ranking).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CoupleRankingFragment.adapter
        }
        selfComp = CoupleRankingComp(this, CoupleRankingBinding.bind(requireView().findViewById(R.id.couple_ranking_self)))
        weekTimeComp = CoupleWeekTimeComp(this, LayoutCoupleWeekTimeBinding.bind(requireView().findViewById(R.id.couple_ranking_week_time)))
    }

    override fun loadData() {
        super.loadData()
        // Tied to the view's lifecycle, so a reply after onDestroyView is dropped instead of
        // touching views that are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            val now = System.currentTimeMillis()
            // The request carries the same moment twice: as a day string, with US locale digits in
            // the device's time zone, and as epoch milliseconds.
            val req = CpWeeklyRankBoardReq(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now), now, true)
            when (val result = coupleManager.getCpWeeklyRankBoard(req)) {
                is ApiResult.Success -> result.value.data?.let { show(it) }
                is ApiResult.Failure -> ToastHelper.showFailureResult(result)
            }
        }
    }

    private fun show(board: CpWeeklyRankBoard) {
        // Replaces the whole list and redraws it; an absent list shows as empty.
        adapter.items = board.rankBoardList.orEmpty().map { CoupleRankingItem(it) }
        adapter.notifyDataSetChanged()
        val self = board.selfRankInfo
        // The own-couple panel is hidden when the board has no self rank info.
        requireView().findViewById<View>(R.id.couple_ranking_self).isVisible = self != null
        if (self != null) {
            // me is the member whose uid matches userUid, and the partner is the first member that
            // is not that same object. E.g. members [5, 9] with userUid 9 give me = 9 and partner
            // = 5; with no match, me is null and the partner is the first member.
            val me = self.couples?.firstOrNull { it.uid == userUid }
            selfComp.bindRankings(self.couples?.firstOrNull { it !== me }, me, self)
        }
        // The comp counts down to the week's end.
        weekTimeComp.startCountDown(System.currentTimeMillis() + board.remainingTime)
    }

    override fun onDestroyView() {
        // The comp may not exist if the view was torn down before initViews ran.
        if (::weekTimeComp.isInitialized) weekTimeComp.cancelCountDown()
        super.onDestroyView()
    }
}
