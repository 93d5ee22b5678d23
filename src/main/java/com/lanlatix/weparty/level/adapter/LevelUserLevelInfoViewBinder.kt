package com.lanlatix.weparty.level.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.level.R
import level.binding.UserLevelInfoBinding
import level.detail.LevelUserInfoData

/**
 * The level page's header: the user's avatar, name and level badge, and the level they stand at
 * and the next one. Its view is added to the parent it is made for.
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
        val level = data.userLevelInfo.level
        binding.statusBarSpace.updateLayoutParams<ViewGroup.LayoutParams> { height = statusBarHeight }
        binding.avatar.setImageUrl(data.userInfo.url)
        binding.name.text = data.userInfo.name
        binding.userLevelView.setLevelLater(level)
        binding.progressDescLeft.text = ResourceUtils.getString(R.string.level_level_num, level)
        binding.progressDescRight.text = ResourceUtils.getString(R.string.level_level_num, level + 1)
    }
}
