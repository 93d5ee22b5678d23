/*
 * Shows a full-screen dialog announcing a level upgrade, built from the LevelUpgradeNotify passed
 * in the arguments, with a horizontal list of rewards and staggered video effects. initViews fills
 * the text and list, then, in the view lifecycle scope, downloads the upgrade video and both medal
 * videos in parallel through downloadAsync, which waits for the DownloadViewModel LiveData to
 * emit. Results arrive in completion order, so playUpgradeEffects matches them back by URL. Each
 * delayed step goes through safeDelay so nothing plays once the dialog is gone. Without a reward
 * of resource type 20, the dialog dismisses itself instead of animating.
 */
package com.lanlatix.weparty.level

import android.content.res.Resources
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import level.binding.LevelUpgradeAnimationBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import platform.ApiResult
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setClickListener
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.level.adapter.UserLevelRewardAdapter
import com.lanlatix.weparty.level.view.DialogShower
import com.lanlatix.weparty.module.level.data.LevelUpgradeNotify
import com.lanlatix.weparty.module.level.data.UserLevelConfigRewardData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.storage.file.FilePath
import app.video.effect.VideoEffectEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import level.ui.LevelResources
import app.level.medalEffectUrl
import com.lanlatix.frame.base.lazyFast
import app.player.PlayerListener
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible

class LevelUpgradeDialog : BaseDialogFragment(R.layout.dialog_level_upgrade), DialogShower {

    private val binding: LevelUpgradeAnimationBinding by viewBinding(LevelUpgradeAnimationBinding::bind)

    private val listAdapter = MultiTypeAdapter()

    private val downloadViewModel: DownloadViewModel by viewModels()

    /**
     * Set once in onCreate; when null the tip shows an empty level, the reward list is hidden and
     * no effect is loaded.
     */
    private var notify: LevelUpgradeNotify? = null

    /**
     * Uses the system display metrics, so it is the whole screen width, not the dialog window's.
     */
    private val screenWidth: Int by lazyFast { Resources.getSystem().displayMetrics.widthPixels }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.lanlatix.weparty.R.style.FullScreenDialogTheme)
        notify = arguments?.getParcelable("upgrade_notify")
    }

    override fun initViews() {
        // Falls back to an empty string when there is no notify.
        binding.levelUpgradeTip.text = ResourceUtils.getString(R.string.level_upgrades_to_level, notify?.curLevel ?: "")
        val rewardItems = notify?.rewardItems
        if (!rewardItems.isNullOrEmpty()) {
            binding.rewardListTipGroup.setVisible()
            binding.levelUpgradeRewardList.setVisible()
            binding.viewMaskLeft.setVisible()
            binding.viewMaskRight.setVisible()
            binding.viewMaskLeft.post {
                binding.viewMaskLeft.layoutParams = (binding.viewMaskLeft.layoutParams as ConstraintLayout.LayoutParams)
            }
            binding.levelUpgradeRewardList.adapter = listAdapter
            binding.levelUpgradeRewardList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The reward type must be registered before setItems, or the adapter cannot bind
            // UserLevelConfigRewardData items.
            listAdapter.register(UserLevelConfigRewardData::class.java, UserLevelRewardAdapter())
            listAdapter.setItems(notify?.rewardItems ?: emptyList())
            listAdapter.notifyDataSetChanged()
        } else {
            binding.levelUpgradeRewardList.setInvisible()
        }
        binding.tvGetIt.setClickListener {
            // With no context the navigation is skipped, but the dialog is still dismissed.
            context?.let { context ->
                Router.build(context, "/levelDetail")
                    .withString("extra_uid", ProfileModule.getCurrentUid())
                    .withBoolean("level_dialog", true)
                    .withInt("level_reward_type", notify?.curLevel ?: 0)
                    .navigate()
            }
            dismiss()
        }
        binding.ivClose.setClickListener {
            dismiss()
        }
        notify?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                val levelUpgradeEffectUrl = LevelResources.upgradeEffectVideo(it.curLevel)
                // Only whether this is null matters here; the pair itself is not used afterwards.
                val levelMedalUrl = getLevelMedalUrl(it)
                if (levelMedalUrl != null) {
                    // All three asyncs run in lifecycleScope on the main thread, so the appends do
                    // not race. A failed download adds nothing, which leaves fewer than three
                    // entries, and then playUpgradeEffects plays nothing.
                    val res = ArrayList<Pair<String, String>>()
                    coroutineScope {
                        awaitAll(
                            async {
                                downloadAsync(levelUpgradeEffectUrl)?.let { pair -> res.add(pair) }
                            },
                            async {
                                downloadAsync(medalEffectUrl(it.preLevel ?: 0))?.let { pair -> res.add(pair) }
                            },
                            async {
                                downloadAsync(medalEffectUrl(it.curLevel))?.let { pair -> res.add(pair) }
                            }
                        )
                    }
                    // Runs even when downloads failed, so the background can still appear after
                    // its delay.
                    prepareLevelUpgradeAfterBg(binding.levelUpgradeEffectView, it.curLevel)
                    playUpgradeEffects(res, it.preLevel ?: 0, it.curLevel)
                } else {
                    dismiss()
                }
            }
        }
    }

    private fun getLevelMedalUrl(notify: LevelUpgradeNotify?): Pair<String, String>? {
        if (!notify?.rewardItems.isNullOrEmpty()) {
            val notifyRewardItems = notify?.rewardItems ?: emptyList()
            for (item in notifyRewardItems) {
                // The first item with resource type 20 wins; later matches are ignored.
                if (item.rewardResourceType == 20) {
                    return item.rewardResourceUrl to item.dynamicResourceUrl
                }
            }
        }
        return null
    }

    private fun playUpgradeEffects(list: ArrayList<Pair<String, String>>, levelBeforeUpgrade: Int, upgradeLevel: Int) {
        // Plays only when all three downloads succeeded.
        if (list.size == 3) {
            val lastLevelMedal = list.find { it.first == medalEffectUrl(levelBeforeUpgrade) }
            val thisLevelUpgradeAnimation = list.find {
                it.first == LevelResources.upgradeEffectVideo(upgradeLevel)
            }
            val thisLevelMedal = list.find { it.first == medalEffectUrl(upgradeLevel) }
            // The multiplication happens before the integer division, e.g. 1080 * 360 / 750 = 518
            // px, used for both sides of a square.
            val width = screenWidth * 360 / 750
            val height = width
            val effectViewLayoutParams = (binding.levelUpgradeAnimationView.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = width
                this.height = height
            }
            binding.levelUpgradeAnimationView.layoutParams = effectViewLayoutParams
            binding.levelUpgradeAnimationView.setVisible()
            // For level ≤ 50 the old medal uses 1500 as its timeout, the upgrade effect starts at
            // 800 ms, the new medal at 1600 ms and the background shows at 2000 ms. Above 50 these
            // are 1350, 800, 2000 and 2000.
            if (lastLevelMedal != null && thisLevelUpgradeAnimation != null && thisLevelMedal != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // New level's medal, started once the delay has passed
                    if (safeDelay(delaySecondMedalStartPlay(upgradeLevel))) {
                        // A duration of -1 is passed through as the entity's loop value.
                        binding.levelUpgradeAnimationView.playUpgradeEffect(thisLevelMedal.second, upgradeLevel, duration = -1)
                    }
                }
                // Medal of the level before the upgrade; the view is hidden when it completes
                binding.levelUpgradeAnimationView.playUpgradeEffect(
                    lastLevelMedal.second,
                    levelBeforeUpgrade,
                    delay = delayFirstMedalPlay(upgradeLevel),
                    listener = object : PlayerListener {
                        override fun onComplete() {
                            // The old medal view is cleared and collapsed; the new medal started
                            // later calls setVisible and reset again on the same view.
                            binding.levelUpgradeAnimationView.reset()
                            binding.levelUpgradeAnimationView.setGone()
                        }

                        override fun onError(code: Int) {
                        }
                    }
                )
                viewLifecycleOwner.lifecycleScope.launch {
                    if (safeDelay(delayUpgradeEffect(upgradeLevel))) {
                        binding.levelUpgradeEffectView.playUpgradeEffect(thisLevelUpgradeAnimation.second)
                    }
                }
            }
        }
    }

    /**
     * Only shows the view after the delay; the video itself is started by playUpgradeEffects.
     */
    private fun prepareLevelUpgradeAfterBg(view: EffectView, level: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (safeDelay(delayUpgradeAfterBg(level))) {
                view.setVisible()
            }
        }
    }

    /**
     * The returned value ends up as the old medal's timeoutMS inside playUpgradeEffect, not as a
     * coroutine delay.
     */
    private fun delayFirstMedalPlay(newLevel: Int): Long {
        return if (newLevel <= 50) {
            1500L
        } else {
            1350L
        }
    }

    private fun delaySecondMedalStartPlay(newLevel: Int): Long {
        return if (newLevel <= 50) {
            1600L
        } else {
            2000L
        }
    }

    /**
     * The same 800 ms for every level.
     */
    private fun delayUpgradeEffect(newLevel: Int): Long {
        return 800L
    }

    /**
     * Both branches give 2000 ms, so the level has no effect on the result.
     */
    private fun delayUpgradeAfterBg(newLevel: Int): Long {
        return if (newLevel <= 50) {
            2000L
        } else {
            2000L
        }
    }

    override fun showDialog(fragmentManager: FragmentManager) {
        // Lets a DialogShower caller show this dialog without knowing a tag.
        show(fragmentManager)
    }

    // Resolves to (url, downloaded file) or null when the download fails
    private suspend fun downloadAsync(fileUrl: String): Pair<String, String>? = suspendCoroutine { continuation ->
        val cacheDir = FilePath.getDownloadDir()
        // With no download directory the result is null at once and no download starts.
        if (cacheDir == null) {
            continuation.resume(null)
        } else {
            // Its result is a pair of (the requested URL, the value of the Success result);
            // playUpgradeEffects later plays the second element.
            val liveData = downloadViewModel.download(cacheDir, fileUrl, TaskPriority.HIGH)
            // The observer is tied to the view lifecycle, so this must be called only after the
            // view exists, as initViews does.
            liveData.observe(this.viewLifecycleOwner, Observer<ApiResult<String>> { result ->
                when (result) {
                    is ApiResult.Success -> continuation.resume(fileUrl to result.value)
                    is ApiResult.Failure -> continuation.resume(null)
                }

            })
        }
    }

    private fun EffectView.playUpgradeEffect(
        url: String,
        newLevel: Int? = null,
        duration: Int = 0,
        delay: Long? = null,
        listener: PlayerListener? = null
    ) {
        // reset clears whatever the view played before, so one view can be reused for successive
        // effects.
        setVisible()
        reset()
        this.addEffect(
            VideoEffectEntity(
                path = url,
                timeoutMS = delay ?: 15_000L,
                fetchResource = newLevel?.let { LevelUpgradeBadge(it) },
                playListener = listener,
                loop = duration
            )
        )
    }

    /**
     * Returns false when the fragment was removed, detached or its dialog is no longer showing
     * during the wait, and callers then skip touching the binding.
     */
    private suspend fun safeDelay(milliseconds: Long): Boolean {
        delay(milliseconds)
        return isAdded && !isDetached && dialog?.isShowing == true
    }

    /**
     * A public entry point that closes the dialog from outside.
     */
    fun dismissDialog() { dismiss() }

}
