/*
 * Fills a medal wall user card with the user's avatar, name and three stat tiles, then keeps the
 * tiles in step with medal wall data from a view model. onCreate first sets labels and click
 * routes from the constructor arguments, then observes the LiveData; each Success or Failure
 * result goes to updateRankScore, which rewrites the numbers, the level and the tile tap handlers.
 * The showMoreEnabled flag changes three things: the view-more link's visibility, what the ranking
 * tile does, and whether score tips appear.
 */
package com.lanlatix.weparty.medal.ui.comp

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.toast.ActivityTipUtils
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.createViewModelLazy
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setOnDebounceClickListener
import com.lanlatix.weparty.medal.R
import com.lanlatix.weparty.medal.viewmodel.MedalRefreshViewModel
import com.lanlatix.weparty.medal.viewmodel.MedalWallViewModel
import com.lanlatix.weparty.module.medal.data.RankScoreInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import medal.binding.MedalUserCardBinding
import platform.ApiResult

class MedalWallHeaderComp(
    lifecycleOwner: LifecycleOwner,
    private val binding: MedalUserCardBinding,
    private val userInfo: UserInfo?,
    private val showMoreEnabled: Boolean = true,
    private val onActionCallback: (() -> Unit)? = null,
) : ViewComponent(lifecycleOwner) {
    
    // Scoped to the host fragment, or to the host activity when there is no fragment
    private val viewModel: MedalWallViewModel by createViewModelLazy(
        MedalWallViewModel::class,
        { (getHostFragment() ?: getHostActivity()!!).viewModelStore },
        null
    )
    /**
     * Scoped to the host activity, so every component in that activity asking for this type shares
     * one instance, and a refresh triggered here reaches all of them.
     */
    private val activityViewModel: MedalRefreshViewModel by createViewModelLazy(
        MedalRefreshViewModel::class,
        { getHostActivity()!!.viewModelStore },
        null
    )

    override fun onCreate() {
        super.onCreate()
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding.apply {
            medalsLayout.text.text = ResourceUtils.getString(R.string.medal_title)
            fameLayout.text.text = ResourceUtils.getString(R.string.medal_fame)
            rankingLayout.text.text = ResourceUtils.getString(R.string.medal_user_page_rank)

            avatar.setImageUrl(userInfo?.url)
            name.text = userInfo?.name
            // Visibility follows the inverse of showMoreEnabled.
            viewMore.setVisibleIf(!showMoreEnabled)

            viewMore.setOnDebounceClickListener {
                getHostActivity()?.let {
                    Router.build(it, "/medal")
                        .navigate()
                    onActionCallback?.invoke()
                }
            }

            // With showMoreEnabled a tap only asks the shared activity view model to refresh;
            // otherwise it opens the medal route with page index 1.
            rankingLayout.root.setOnDebounceClickListener {
                if (showMoreEnabled) {
                    activityViewModel.triggerRefresh()
                } else {
                    getHostActivity()?.let {
                        Router.build(it, "/medal")
                            .withInt("extra_page_index", 1)
                            .navigate()
                    }
                }
            }

            avatar.setOnDebounceClickListener {
                getHostActivity()?.let {
                    // A null user, or a null uid, sends 0 as the uid extra.
                    Router.build(it, "/userProfile")
                        .withLong("extra_uid", userInfo?.uid ?: 0L)
                        .navigate()
                    onActionCallback?.invoke()
                }
            }
        }
    }

    private fun observeViewModel() {
        // Results other than Success or Failure fall to the empty branch and leave the card
        // unchanged.
        viewModel.medalsWallData.observe(lifecycleOwner) { result ->
            when(result) {
                is ApiResult.Success -> {
                    result.data.let { data ->
                        updateRankScore(data.rankScoreInfo)
                    }
                }
                is ApiResult.Failure -> {
                    // A failed load shows zero medals and zero score, and its rank of 0 renders as
                    // "-".
                    updateRankScore(RankScoreInfo(0, 0, 0, 0, ""))
                }
                else -> {}
            }
        }
    }

    private fun updateRankScore(rankScoreInfo: RankScoreInfo) {
        fun showTips(view: View) {
            // Tips appear only when showMoreEnabled is true; otherwise a tap does nothing.
            if (!showMoreEnabled) return
            ActivityTipUtils.showTip(getHostActivity(), ResourceUtils.getString(
                R.string.medal_medals_score_tips,
                rankScoreInfo.score))
        }
        fun showReceivedTips(view: View) {
            if (!showMoreEnabled) return
            ActivityTipUtils.showTip(getHostActivity(), ResourceUtils.getString(
                R.string.medal_medals_num_tips,
                rankScoreInfo.receivedNum))
        }

        binding.apply {
            medalsLayout.textNum.text = rankScoreInfo.receivedNum.toString()
            fameLayout.textNum.text = rankScoreInfo.score.toString()
            
            // Ranks 1 to 999 show as, for example, "No.42", 0 shows "-", and anything else, such
            // as 1000 or a negative value, shows "No.999+".
            rankingLayout.textNum.text = when(rankScoreInfo.rankNum) {
                in 1..999 -> "No.${rankScoreInfo.rankNum}"
                0 -> "-"
                else -> "No.999+"
            }
            
            medalLevelView.setMedalLevel(rankScoreInfo.level)

            // setOnClickListener replaces the previous handler, so after each result the tips read
            // that result's counts; these listeners are plain, not debounced.
            medalsLayout.root.setOnClickListener {
                showReceivedTips(it)
            }

            fameLayout.root.setOnClickListener {
                showTips(it)
            }
        }
    }
}
