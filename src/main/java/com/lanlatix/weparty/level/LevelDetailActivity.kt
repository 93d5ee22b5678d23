/*
 * Shows the current user's level details: loading asks the view model for that uid's level detail
 * and runs an avatar-effect check, and the level detail LiveData then drives the whole screen.
 * Each emission colours the page by level, rebuilds the user-info header, starts a looping
 * background video download and refills the ViewPager2 adapter. Separately, the app bar's collapse
 * offset moves the background video and shows or hides a compact top bar. The observers write into
 * views that initViews lays out and attaches.
 */
package com.lanlatix.weparty.level

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.style.R
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.clicks
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.level.adapter.LevelDetailVPAdapter
import com.lanlatix.weparty.level.adapter.LevelUserLevelInfoViewBinder
import com.lanlatix.weparty.level.viewmodel.GifAvatarEffectViewModel
import com.lanlatix.weparty.level.viewmodel.LevelViewModel
import com.lanlatix.weparty.level.viewmodel.LevelViewModelFactory
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.roomtask.viewmodel.EffectInfo
import com.lanlatix.weparty.storage.file.FilePath
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.video.effect.VideoEffectEntity
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import level.binding.LevelDetailActivityBinding
import level.ui.LevelResources
import platform.ApiResult
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible

class LevelDetailActivity : BaseActivity() {
    /**
     * Built on first access without locking, which is enough because every access here comes from
     * the activity's own callbacks and listeners.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LevelDetailActivityBinding.inflate(layoutInflater)
    }

    private val levelViewModel by viewModels<LevelViewModel> { LevelViewModelFactory() }

    private val gifAvatarViewModel by viewModels<GifAvatarEffectViewModel>()

    private val downloadViewModel by viewModels<DownloadViewModel>()

    private var roomTask: EffectInfo? = null
    /**
     * Read once when the activity is constructed; loadData treats both null and 0 as "no user" and
     * loads nothing.
     */
    private var uid: Long? = ProfileModule.getCurrentUid()
    /**
     * The adapter calls back into selectDetailPage, so page changes requested from inside a page
     * go through the activity.
     */
    private val pagerAdapter = LevelDetailVPAdapter(::selectDetailPage)

    override fun observeViewModel() {
        levelViewModel.effectLiveData.observe(this) {
            val info = it.userInfo
            // Cleared on every emission so repeated updates do not stack headers; when userInfo is
            // null the header stays empty but the pages below are still refreshed.
            binding.flUserInfo.removeAllViews()
            info?.let { data ->
                val level = data.userLevelInfo.level
                val bg = LevelResources.appBarBackground(level)
                binding.vTopBarBg.setBackgroundResource(bg)
                val bgColor = LevelResources.levelColor(level)
                binding.root.setBackgroundColor(bgColor)
                showAppBarBg(level)
                // The binder's create and bind steps are driven by hand, with the header container
                // passed as the parent, instead of through a RecyclerView.
                LevelUserLevelInfoViewBinder(
                    context = this@LevelDetailActivity,
                    statusBarHeight = ScreenUtils.getStatusBarHeight(this@LevelDetailActivity),
                    downloadVm = downloadViewModel
                ).run {
                    onBindViewHolder(
                        holder = onCreateViewHolder(
                            layoutInflater = this@LevelDetailActivity.layoutInflater,
                            parent = binding.flUserInfo
                        ),
                        data = data
                    )
                }
            }
            pagerAdapter.setData(it.detailList, it.rewardList)
        }
        gifAvatarViewModel.effectTasks.observe(this) {
            roomTask = it
        }
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initViews() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setContentView(binding.root)
        binding.topBar.rootLayout.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0)
        binding.topBar.ruleIcon.clicks {
            // Reads the latest value at click time; before any data arrives the dialog gets no
            // "user_level" argument.
            val levelInfo = levelViewModel.effectLiveData.value
            val userLevel = levelInfo?.userInfo?.userLevelInfo?.level
            LevelIntroDialog().apply {
                arguments = Bundle().also { bundle ->
                    userLevel?.let { bundle.putInt("user_level", it) }
                }
            }.show(this.supportFragmentManager)
        }
        setupTitleBar()
        binding.topBar.leftTitle.clicks { }
        binding.topBar.backIcon.clicks { finish() }
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, so the cast
        // reaches that list to turn off its nested scrolling.
        with(binding.vpContent.apply {
            if (childCount != 0) {
                (getChildAt(0) as? RecyclerView)?.isNestedScrollingEnabled = false
            }
            offscreenPageLimit = 3
            adapter = pagerAdapter
        }) {
            binding.topBar.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = ScreenUtils.getStatusBarHeight(this@LevelDetailActivity)
            }

            // verticalOffset is 0 when the bar is fully expanded and grows negative as it
            // collapses; moving levelBg by the same amount keeps the video aligned with the
            // scrolling header.
            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                binding.levelBg.translationY = verticalOffset.toFloat()
                when {
                    verticalOffset == 0 -> {
                        hideTopBar()
                    }
                    // For example, with a scroll range of 600 and a top bar bottom of 150, the bar
                    // appears once the offset reaches -450. Between 0 and -450 neither branch
                    // runs, so the bar keeps whatever state it last had.
                    abs(verticalOffset) >= appBarLayout.totalScrollRange - binding.topBar.root.bottom -> {
                        showTopBar()
                    }
                }
            })
        }
    }

    override fun loadData() {
        val mUid = uid
        if (mUid != null && mUid != 0L) {
            levelViewModel.loadLevelDetail(mUid)
            gifAvatarViewModel.checkAndSetAladdinEffect()
        } else {
            AppLogger.logError(TAG, "loadData return, for uid is 0.")
        }
    }

    private fun showAppBarBg(level: Int) {
        // Without a user type no download is queued and the background stays as it was.
        FilePath.userType()?.let {
            // Right-to-left layouts get a different background video from left-to-right ones.
            val video = when (ScreenUtils.isRtl()) {
                true -> LevelResources.detailBgVideo(level)
                else -> LevelResources.detailBgFungoVideo(level)
            }
            // Success makes the background visible and plays the downloaded file on endless loop
            // (-1); a failure leaves the view unchanged.
            downloadViewModel.enqueue(it, video, TaskPriority.HIGH)
                .observe(this) { task ->
                    when (task) {
                        is ApiResult.Success -> {
                            binding.levelBg.setVisible()
                            binding.levelBg.addEffect(VideoEffectEntity(path = task.data, loop = -1))
                        }
                        is ApiResult.Failure -> {
                        }
                    }
                }
        }
    }

    private fun setupTitleBar() {
        binding.topBar.leftTitle.setVisible()
        binding.topBar.leftIndicator.setGone()
        binding.topBar.rightIndicator.setGone()
        setTabTextColor()
    }

    private fun selectDetailPage(position: Int) {
        // The requested position is ignored; jump to the second page when it exists.
        if (pagerAdapter.itemCount > 1) {
            binding.vpContent.setCurrentItem(1, true)
        }
    }

    private fun showTopBar() {
        binding.tabTitle.setVisible()
        binding.vTopBarBg.setVisible()
    }

    private fun hideTopBar() {
        // Invisible rather than gone, so the title and bar background keep their layout space
        // while hidden.
        binding.tabTitle.setInvisible()
        binding.vTopBarBg.setInvisible()
    }

    private fun setTabTextColor() {
        binding.topBar.leftTitle.setTextColor(ResourceUtils.getColor(R.color.color_nav_tab_text_white_secondary_selected))
    }

    companion object {
        private const val TAG = "LevelDetailActivity"
    }
}
