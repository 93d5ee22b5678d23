package com.lanlatix.weparty.level.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import app.level.medalEffectUrl
import app.video.effect.VideoEffectEntity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.level.LevelUpgradeBadge
import com.lanlatix.weparty.level.R
import com.lanlatix.weparty.storage.file.FilePath
import level.binding.UserLevelInfoBinding
import level.detail.LevelUserInfoData
import platform.ApiResult

/**
 * The level page's header: the user's avatar, name and level badge, the level's medal, and how far
 * the user has come from the level they stand at to the next one. Its view is added to the parent
 * it is made for.
 */
class LevelUserLevelInfoViewBinder(
    private val context: Context,
    private val statusBarHeight: Int,
    private val downloadVm: DownloadViewModel
) {
    fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<UserLevelInfoBinding> {
        return BaseViewHolder(UserLevelInfoBinding.inflate(layoutInflater, parent, true))
    }

    fun onBindViewHolder(holder: BaseViewHolder<UserLevelInfoBinding>, data: LevelUserInfoData) {
        val binding = holder.binding
        val levelInfo = data.userLevelInfo
        val level = levelInfo.level
        binding.statusBarSpace.updateLayoutParams<ViewGroup.LayoutParams> { height = statusBarHeight }
        binding.avatar.setImageUrl(data.userInfo.url)
        binding.name.text = data.userInfo.name
        binding.userLevelView.setLevelLater(level)
        binding.progressDescLeft.text = ResourceUtils.getString(R.string.level_level_num, level)
        binding.progressDescRight.text = ResourceUtils.getString(R.string.level_level_num, level + 1)
        // The bar fills by the share of this level's experience the user has earned.
        val span = levelInfo.nextLevelExp - levelInfo.levelExp
        val earned = (levelInfo.exp - levelInfo.levelExp).coerceIn(0L, span.coerceAtLeast(0L))
        val percent = if (span > 0) earned.toFloat() / span else 0f
        binding.progress.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = 0
            matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
            matchConstraintPercentWidth = percent.coerceAtLeast(0.01f)
            endToEnd = binding.progressBg.id
        }
        binding.upgradeTip.text = ResourceUtils.getString(R.string.level_upgrade_exp_tip, span - earned, level + 1)
        showMedal(binding.levelMedalView, level)
    }

    /** The level's medal animation, downloaded first, looping in [container] with the level on it. */
    private fun showMedal(container: FrameLayout, level: Int) {
        val dir = FilePath.getDownloadDir() ?: return
        val owner = context as? LifecycleOwner ?: return
        downloadVm.download(dir, medalEffectUrl(level), TaskPriority.HIGH).observe(owner) { result ->
            if (result !is ApiResult.Success) return@observe
            container.removeAllViews()
            val medal = EffectView(container.context)
            container.addView(medal, FrameLayout.LayoutParams(MEDAL_SIZE, MEDAL_SIZE))
            medal.addEffect(VideoEffectEntity(path = result.value, fetchResource = LevelUpgradeBadge(level), loop = Int.MAX_VALUE))
        }
    }

    companion object {
        private val MEDAL_SIZE = com.lanlatix.frame.util.ScreenUtils.dp(64f)
    }
}
