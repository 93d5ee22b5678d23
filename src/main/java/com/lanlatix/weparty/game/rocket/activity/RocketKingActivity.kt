/*
 * Shows the rocket king ranking from RocketViewModel. The rows come from rocketListLiveData and
 * the user's own rank line from singleRocketLiveData. getRocketKingList starts the load and is
 * read only for failures. The activity also serves as the rows' UidListener and opens the profile
 * of the uid picked.
 */
package com.lanlatix.weparty.game.rocket.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.UidListener
import app.level.log.ToastHelper
import app.rocket.data.RocketKingUserInfo
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.ActivityRocketKingBinding
import com.lanlatix.weparty.game.rocket.adapter.RocketRankAdapter
import com.lanlatix.weparty.game.rocket.viewmodel.RocketViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import platform.ApiResult
import rocketutil.RocketUtils

/** "/game/rocket_king": this week's rocket king ranking and the user's own rank; a user opens their profile. */
class RocketKingActivity : BaseActivity(), UidListener {

    /**
     * Built on first use in onPreInit. The unsynchronised lazy must stay on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRocketKingBinding.inflate(layoutInflater) }

    private val rocketViewModel by viewModels<RocketViewModel> { GameViewModelFactory() }

    private val listAdapter = MultiTypeAdapter()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        // The row binder is given this activity as its UidListener, so a tapped row comes back
        // through onUidSelected.
        listAdapter.register(RocketKingUserInfo::class.java, RocketRankAdapter(this))
        binding.rvRank.layoutManager = LinearLayoutManager(this)
        binding.rvRank.adapter = listAdapter
        // If findFragment gives null for the route, the tap does nothing. A fragment of another
        // type makes the cast throw.
        binding.btnRule.setOnClickListener {
            (Router.findFragment("/game/rocket/king/rule") as BaseDialogFragment?)?.show(supportFragmentManager)
        }
    }

    override fun initData() {
        // The view model hands a loaded board to its list and my-rank data; the call's own result is read only for a failure.
        rocketViewModel.rocketListLiveData.observe(this) {
            // setItems replaces the rows and notifyDataSetChanged redraws them all.
            listAdapter.setItems(it)
            listAdapter.notifyDataSetChanged()
        }
        rocketViewModel.singleRocketLiveData.observe(this) {
            // A null value or a null rank is formatted as rank 0.
            binding.tvMyRank.text = getString(R.string.game_rocket_my_rank, RocketUtils.formatRank(it?.userRank ?: 0))
        }
        rocketViewModel.getRocketKingList().observe(this) {
            if (it is ApiResult.Failure) ToastHelper.showRequestFailure(it)
        }
    }

    /**
     * Opens the profile route with the picked uid.
     */
    override fun onUidSelected(uid: Long) {
        Router.build(this, "/userProfile").putExtra("extra_uid", uid).start()
    }
}
