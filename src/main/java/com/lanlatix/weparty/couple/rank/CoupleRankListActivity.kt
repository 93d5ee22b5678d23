package com.lanlatix.weparty.couple.rank

import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.rank.fragment.RankListFragment

/**
 * "/cp_rank": the couple board ("couple_type": couples or friends) of the range page
 * "extra_index", as the rank screen lists it.
 */
class CoupleRankListActivity : BaseActivity() {
    var coupleType: Int = CoupleType.Couple.type
    var index: Int = 0

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun onPreInit() {
        setContentView(R.layout.activity_couple_rank_list)
        if (supportFragmentManager.findFragmentById(R.id.fl) != null) return
        // The rank screen's couple boards: 5 for couples, 6 for friends.
        val rankType = if (coupleType == CoupleType.Friend.type) 6 else 5
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, RankListFragment.newFragment(1, rankType, index, 0, System.currentTimeMillis()))
            .commitNow()
    }
}
