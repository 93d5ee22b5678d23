/*
 * Shows one level's reward gifts and lets the user take them. initViews sets the title and keeps
 * the take button disabled. loadData fetches the level config, adds a gift row for each reward of
 * the matching level, and then enables the button only if the reward can be taken. A tap disables
 * the button while getLevelReward runs; the dialog closes on success, and on any other result the
 * button is enabled again.
 */
package com.lanlatix.weparty.level

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.level.databinding.DialogLevelReceiveBinding
import com.lanlatix.weparty.level.view.LevelReceiveGiftItemLayout
import com.lanlatix.weparty.level.viewmodel.LevelViewModel
import com.lanlatix.weparty.level.viewmodel.LevelViewModelFactory
import com.lanlatix.weparty.level.viewmodel.userLevelConfigInfoDef
import com.lanlatix.weparty.module.level.data.GiftItemData
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The reward of one level ("level"): its gifts from the level config ("21"), and a button that
 * takes it (user/takeLevelReward) while the level is reached and its reward not yet taken.
 */
class LevelRewardReceiveDialog : BaseDialogFragment(R.layout.dialog_level_receive) {

    private val binding by viewBinding(DialogLevelReceiveBinding::bind)

    private val levelViewModel by viewModels<LevelViewModel> { LevelViewModelFactory() }

    /**
     * Read on each use; it is 0 when there are no arguments or no "level" key.
     */
    private val level get() = arguments?.getInt("level") ?: 0

    override fun initViews() {
        binding.tvTitle.text = ResourceUtils.getString(R.string.level_level_num, level)
        binding.tvReceive.isEnabled = false
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvReceive.setOnClickListener {
            binding.tvReceive.isEnabled = false
            levelViewModel.getLevelReward(level, false).observe(viewLifecycleOwner) {
                if (it is ApiResult.Success) dismiss() else binding.tvReceive.isEnabled = true
            }
        }
    }

    override fun loadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val res = levelViewModel.userLevelConfigInfoDef()
            // Stops with no rows and the button still disabled when the request failed, when the
            // data or key is absent, or when no entry has this level.
            val config = (res as? ApiResult.Success)?.value?.data?.get("21")?.firstOrNull { it.level == level } ?: return@launch
            config.rewards.orEmpty().forEach {
                binding.llContainer.addView(LevelReceiveGiftItemLayout(requireContext()).apply {
                    // Integer division by 86400 keeps whole days and drops the remainder: 172800
                    // gives 2 and 100000 gives 1.
                    bindGiftItem(GiftItemData(it.rewardResourceId, it.rewardResourceUrl, it.dynamicResourceUrl, it.resourceName,
                        it.num, it.rewardNum, it.rewardDuration / 86400, it.rewardResourceType, config.level))
                })
            }
            binding.tvReceive.isEnabled = config.status == 0 && !config.isReceived
        }
    }
}
