/*
 * Lists the levels the user has reached, highest level first, with the user's own avatar on every
 * row. initViews sets the content view and wires the list and pull-to-refresh. loadData runs from
 * the activity and again on each pull: it fetches the level config, stops the refresh spinner, and
 * on success replaces all rows with the filtered, sorted entries.
 */
package com.lanlatix.weparty.level

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.level.viewmodel.LevelViewModel
import com.lanlatix.weparty.level.viewmodel.LevelViewModelFactory
import com.lanlatix.weparty.level.viewmodel.userLevelConfigInfoDef
import com.lanlatix.weparty.module.level.data.UserLevelConfigData
import com.lanlatix.weparty.module.profile.ProfileModule
import kotlinx.coroutines.launch
import level.binding.LevelRecordItemBinding
import level.binding.UpgradeLevelRecordBinding
import platform.ApiResult

/**
 * The user's level-up record: each level of the level config ("21") that the user has reached
 * (status 0, or its reward taken), highest first; pulling the list down loads it again.
 */
class UpgradeLevelRecordActivity : BaseActivity() {

    /**
     * Inflated on first use, in initViews, without a lock; it is read only from main-thread
     * callbacks here.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { UpgradeLevelRecordBinding.inflate(layoutInflater) }

    private val levelViewModel by viewModels<LevelViewModel> { LevelViewModelFactory() }

    private val adapter = RecyclerAdapter().apply {
        register(UserLevelConfigData::class.java, RecordBinder())
    }

    override fun initViews() {
        setContentView(binding.root)
        binding.topBar.setTitle(R.string.level_upgrade_record)
        binding.recordList.layoutManager = LinearLayoutManager(this)
        binding.recordList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadData() }
    }

    override fun loadData() {
        lifecycleScope.launch {
            val res = levelViewModel.userLevelConfigInfoDef()
            // Stopped before the result is checked, so a failed pull does not leave the spinner
            // running; on failure the old rows stay.
            binding.refreshLayout.finishRefresh()
            if (res is ApiResult.Success) {
                // Example: entries for level 3 (status 0), level 5 (status 1, taken) and level 7
                // (status 1, not taken) are shown as 5, then 3.
                val reached = res.value.data?.get("21").orEmpty()
                    .filter { it.status == 0 || it.isReceived }
                    .sortedByDescending { it.level }
                adapter.setItems(reached)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private class RecordBinder : MultiTypeBinder<UserLevelConfigData, BaseViewHolder<LevelRecordItemBinding>>() {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(LevelRecordItemBinding.inflate(inflater, parent, false))

        override fun bindItem(holder: BaseViewHolder<LevelRecordItemBinding>, item: UserLevelConfigData) {
            // The same image appears on every row; a null self user gives a null url.
            holder.binding.leftAvatar.setImageUrl(ProfileModule.getSelfUserInfo()?.url)
            holder.binding.descText.text = ResourceUtils.getString(R.string.level_upgrade_record_item, item.level)
        }
    }
}
