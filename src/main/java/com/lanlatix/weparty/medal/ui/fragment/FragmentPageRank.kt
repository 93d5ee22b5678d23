/*
 * Shows a medal ranking list in a pull-to-refresh RecyclerView, with a header item, a pinned row
 * for the current user's rank and a top background that fades in as the list scrolls. onResume
 * loads the list once through the activity-scoped view model, and pull-to-refresh loads it again;
 * each result becomes either a single empty-state item or the list built by
 * RankListResult.buildRankList. The top item binder gets a cached video file and reports its
 * spacing, which resets fadeDistance. It also hands back a play callback that onPause and onResume
 * toggle.
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.setClickListener
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.medal.R
import medal.binding.MedalRankBinding as MedalFragmentPageRankBinding
import com.lanlatix.weparty.medal.ui.binder.MedalRankListItemBinder
import com.lanlatix.weparty.medal.ui.binder.MedalRankTopItemBinder
import com.lanlatix.weparty.medal.ui.binder.MedalTabListBinder
import com.lanlatix.weparty.medal.view.SpacingItemDecoration
import com.lanlatix.weparty.medal.viewmodel.MedalViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.rank.data.RankListErrorEmptyType
import com.lanlatix.weparty.storage.file.FilePath
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch
import app.rank.model.RankItem
import app.rank.model.RankListErrorEmpty
import app.rank.model.RankListItemData
import app.rank.model.RankListResult
import app.rank.model.RankListTopItem
import app.ui.utils.dpToPxInt
import app.ui.utils.setVisibleIf
import app.ui.utils.spToPxFloat

class FragmentPageRank : BaseFragment(R.layout.medal_fragment_page_rank) {

    /**
     * Set true by the first request and never reset here, so later onResume calls load nothing;
     * only a pull-to-refresh requests again.
     */
    private var isLoadData: Boolean = false
    /**
     * Pixel spacing reported by the top item binder; alphaSpacing reads it to derive fadeDistance.
     */
    private var topSpacing: Int = 0

    /**
     * 上滑隐藏的高度差值
     */
    var fadeDistance: Float = 60.spToPxFloat()

    /**
     * Given by the top item binder once it binds; until then it is null, so onPause and onResume
     * do not toggle playback.
     */
    private var playBlock: ((Boolean) -> Unit)? = null

    /**
     * 列表总滑动距离
     */
    var totalScrollY = 0f

    private val binding: MedalFragmentPageRankBinding by viewBinding(this, MedalFragmentPageRankBinding::bind)

    /**
     * Activity-scoped, so other fragments of the same activity share this instance.
     */
    private val medalViewModel: MedalViewModel by activityViewModels()

    private val medalListContentAdapter: MultiTypeListAdapter<RankItem> by lazy { MultiTypeListAdapter() }

    override fun initViews() {
        with(binding) {
            refreshLayout.apply {
                setRefreshHeader(
                    CommonLoadingHeader(
                        context
                    )
                )
                // Height is 44dp plus the status bar; if there is no current activity, the return
                // leaves initViews, so all setup below is skipped.
                scrollTopBg.apply {
                    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                    val statusBarHeight =
                        AppUtil.currentActivity()?.run { ScreenUtils.statusBarHeight(this) }
                            ?: return
                    layoutParams.height = dpToPxInt(44) + statusBarHeight
                    this.layoutParams = layoutParams
                }

                // Height is 44dp + status bar + 240dp; at density 2 with a 48px status bar that is
                // 88 + 48 + 480 = 616px.
                scrollTopGradientBg.apply {
                    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                    val statusBarHeight =
                        AppUtil.currentActivity()?.run { ScreenUtils.statusBarHeight(this) }
                            ?: return
                    layoutParams.height =
                        dpToPxInt(44) + statusBarHeight + dpToPxInt(240)
                    this.layoutParams = layoutParams
                }

                setEnableOverScrollBounce(false)
                setDragRate(0.5f)
                // Passes isRefresh = true, which bypasses the isLoadData guard and skips the
                // loading dialog.
                setOnRefreshListener {
                    requestMedalRankList(true)
                }
            }
            rankList.addItemDecoration(
                SpacingItemDecoration(
                    dpToPxInt(-64),
                    dpToPxInt(8),
                    dpToPxInt(8)
                )
            )
            medalListContentAdapter.register(
                RankListErrorEmpty::class.java,
                MedalTabListBinder()
            )
            // The callbacks, in order, supply the cached video file, a liveness check, a spacing
            // report, a user click and the play callback.
            medalListContentAdapter.register(
                RankListTopItem::class.java,
                MedalRankTopItemBinder(
                    { onResult ->
                        getTopVideoFile {
                            onResult(it)
                        }
                    },
                    {
                        this@FragmentPageRank.isAlive()
                    },
                    {
                        topSpacing = it
                        // A new spacing moves the point at which the top background becomes fully
                        // opaque.
                        fadeDistance = alphaSpacing()
                    },
                    {
                        goToUserMedalWall(it)
                    }, {
                        playBlock = it
                    })
            )
            medalListContentAdapter.register(
                RankListItemData::class.java,
                MedalRankListItemBinder {
                    goToUserMedalWall(it)
                }
            )
            rankList.layoutManager = LinearLayoutManager(requireContext())
            rankList.adapter = medalListContentAdapter

            // 滚动监听
            rankList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Alpha is totalScrollY / fadeDistance. With fadeDistance 120 and dy steps of 30,
                // totals 30, 60, 90 give 0.25, 0.5, 0.75. Once the total reaches fadeDistance, no
                // update is made, so the last alpha set stays.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalScrollY += dy // 累计滑动了多少
                    if (dy > 0) {
                        if (totalScrollY < fadeDistance) {
                            val alpha = (totalScrollY / fadeDistance).coerceIn(0f, 1f)
                            updateAlpha(alpha)
                        }
                    } else if (dy < 0) {
                        // On upward scroll, the total is clamped at 0 before use, so alpha never
                        // goes below 0 from an overshoot.
                        if (totalScrollY <= fadeDistance) {
                            if (totalScrollY < 0) {
                                totalScrollY = 0F
                            }
                            val alpha = (totalScrollY / fadeDistance).coerceIn(0f, 1f)
                            updateAlpha(alpha)
                        }
                    }
                }
            })
        }
    }

    /**
     * The asset copy runs on IO; the result is delivered on the main dispatcher and dropped if the
     * fragment is no longer alive. With no context, result is never invoked.
     */
    private fun getTopVideoFile(result: (File?) -> Unit) {
        context?.run {
            copyAssetToCacheIfNeeded(this, "medal_rank_top_bg.mp4") {
                lifecycleScope.launch(Dispatcher.main()) {
                    if (!isAlive()) return@launch
                    result.invoke(it)
                }
            }
        }
    }

    /**
     * topSpacing minus the height of scrollTopBg (status bar + 44dp). For example, 400 − (48 + 88)
     * = 264 at density 2. With no current activity, the current fadeDistance is kept.
     */
    private fun alphaSpacing(): Float {
        val currentActivity = AppUtil.currentActivity() ?: return fadeDistance
        val statusBarHeight =
            ScreenUtils.statusBarHeight(currentActivity)
        return (topSpacing - (statusBarHeight + dpToPxInt(44))).toFloat()

    }

    /**
     * A null user is ignored, and nothing is shown if the router returns no fragment. Otherwise
     * the dialog opens in childFragmentManager with the user info and dismiss flag as arguments.
     */
    private fun goToUserMedalWall(userInfo: UserInfo?) {
        if (userInfo == null) return
        val fragment = Router.createFragment<BaseDialogFragment>("/medal/medalWall")
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putParcelable("extra_user_info", userInfo)
            bundle.putBoolean("extra_intent_dismiss", true)
            fragment.arguments = bundle
            fragment.show(childFragmentManager)
        }
    }

    private fun requestMedalRankList(isRefresh: Boolean = false) {
        // A non-refresh call after the first load returns at once; a refresh always proceeds.
        if (isLoadData && !isRefresh) return
        if (!isRefresh) showLoading()
        isLoadData = true
        // Observes the LiveData returned by the view model for the view's lifecycle.
        medalViewModel.getMedalRankList().observe(viewLifecycleOwner) {
            // Runs for every emission, empty or not, so the refresh spinner and loading dialog
            // always end.
            binding.refreshLayout.finishRefresh()
            dismissLoading()
            // Runs before the empty check, so the user's own row is updated even when the list is
            // empty.
            setMineRank(it?.mineRankInfo)
            // A null result and an empty list both show one ListEmpty item.
            if (it == null || it.rankList.isEmpty()) {
                medalListContentAdapter.submitList(
                    listOf(
                        RankListErrorEmpty(
                            RankListErrorEmptyType.ListEmpty
                        )
                    )
                )
                return@observe
            }
            medalListContentAdapter.submitList(
                RankListResult.buildRankList(
                    10,
                    it.rankList,
                )
            )
        }
    }

    private fun setMineRank(rankItem: RankListItemData?) {
        binding.mineRank.root.setBackgroundResource(R.drawable.medal_rank_mine_bg)
        binding.mineRank.listItemContainer.apply {
            background = null
        }
        // A null or 0 rank shows "--", above 999 shows "999+", otherwise the number: 57 gives "57"
        // and 1000 gives "999+".
        binding.mineRank.medalRankText.text =
            if (rankItem?.getDisplayRank() == null || rankItem.getDisplayRank() == 0) "--" else (if (rankItem.getDisplayRank() > 999) "999+" else rankItem.getDisplayRank().toString())
        binding.mineRank.medalRankAvatar.setImageUrl(rankItem?.userInfo?.url)
        binding.mineRank.medalUserName.text = rankItem?.userInfo?.name
        // Visible if either flag is non-empty; the image uses countryFlag and falls back to
        // userInfo.flag only when countryFlag is null.
        binding.mineRank.medalUserNationalFlag.setVisibleIf(!rankItem?.countryFlag.isNullOrEmpty() || !rankItem?.userInfo?.flag.isNullOrEmpty())
        binding.mineRank.medalUserNationalFlag.setImageUrl(rankItem?.countryFlag ?: rankItem?.userInfo?.flag)
        // A missing item or score shows "0".
        binding.mineRank.medalReputationIntegralValue.text = ((rankItem?.rankScore ?: 0L)).toString()
        binding.mineRank.medalLabelView.setMedalLabel(rankItem?.level)
        // Opens the wall of the self user from ProfileModule, not of rankItem.userInfo.
        binding.mineRank.medalRankAvatarFrame.setClickListener {
            goToUserMedalWall(ProfileModule.getSelfUserInfo())
        }
    }

    private fun updateAlpha(alpha: Float) {
        with(binding) {
            // 控制透明度
            scrollTopBg.alpha = alpha
            scrollTopGradientBg.alpha = alpha
        }
    }

    override fun onPause() {
        super.onPause()
        playBlock?.invoke(false)
    }

    override fun onResume() {
        super.onResume()
        // Loading happens here rather than in initViews, guarded by isLoadData after the first
        // time.
        requestMedalRankList()
        playBlock?.invoke(true)
    }

    /**
     * onResult runs on the IO dispatcher, not the main thread; callers post to main themselves, as
     * getTopVideoFile does.
     */
    fun copyAssetToCacheIfNeeded(
        context: Context,
        assetFileName: String,
        onResult: (File?) -> Unit
    ) {
        lifecycleScope.launch(Dispatcher.io()) {
            val cacheFile = File(FilePath.cachePath(), assetFileName)

            // Only existence is checked, so any file already at this path is returned without
            // copying.
            if (cacheFile.exists()) {
                onResult(cacheFile)
                return@launch
            }

            // 要在 IO 线程里操作
            try {
                context.assets.open(assetFileName).use { input ->
                    FileOutputStream(cacheFile).use { output ->
                        input.copyTo(output)
                    }
                }

                onResult(cacheFile)
            } catch (e: IOException) {
                // Deletes a partially written file so a later call retries the copy instead of
                // returning it, then reports null.
                cacheFile.delete()
                onResult(null)
            }
        }
    }
}
