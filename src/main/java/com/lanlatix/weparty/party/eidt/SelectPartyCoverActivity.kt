/*
 * Completes a party activity's config and saves it. The config arrives as JSON from the edit step,
 * and the preview card is bound from it at once and again whenever the cover changes. The grid
 * lists the official covers once the config answer comes. Cover picks and the notify-fans toggle
 * write straight into config. Finish disables itself and saves with the activity id. On success it
 * drops the view model's kept config and closes; on failure it enables the button again and shows
 * the error message.
 */
package com.lanlatix.weparty.party.eidt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.level.log.ToastHelper
import app.party.ui.PartyCoverItemBinding
import app.party.ui.SelectPartyCoverBinding
import com.google.gson.Gson
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.module.party.data.PartyActivityConfigInfo
import com.lanlatix.weparty.module.party.data.PartyActivityStatus
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.module.party.data.PartyEditType
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory
import platform.ApiResult

/**
 * "/party/select_party_cover": the last step of a party activity (the config "/party/edit_party"
 * hands on): a cover among the official ones, shown on the card's preview, and whether the fans
 * are told; finish creates the activity, or updates the one of "extra_activity_id".
 */
class SelectPartyCoverActivity : BaseActivity() {

    private val partyViewModel by viewModels<PartyViewModel> { PartyViewModelFactory() }
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SelectPartyCoverBinding.inflate(layoutInflater) }
    private lateinit var config: PartyActivityConfigInfo
    /**
     * Empty until the config answer arrives, so the grid shows no cells before that.
     */
    private var covers = emptyList<String>()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        // Without the extra, a config with its default values is used.
        config = intent.getStringExtra(EXTRA_CONFIG)?.let { Gson().fromJson(it, PartyActivityConfigInfo::class.java) } ?: PartyActivityConfigInfo()
        // The id is kept only in update mode. A create, or an id that does not parse, leaves it
        // null, which makes saveActivity create.
        val activityId = intent.getStringExtra("extra_activity_id")?.toLongOrNull()
            ?.takeIf { intent.getIntExtra("extra_edit_type", PartyEditType.Create.type) == PartyEditType.Update.type }
        binding.partyView.disableClicks()
        showPreview()
        binding.rvCover.layoutManager = GridLayoutManager(this, 3)
        binding.rvCover.adapter = coverAdapter
        partyViewModel.loadActivityConfig(false).observe(this) {
            if (it !is ApiResult.Success) return@observe
            covers = it.value.officialActivityCovers
            // An existing cover is kept. Otherwise the first official cover is chosen, or an empty
            // string when the list is empty.
            if (config.activityCover.isEmpty()) config.activityCover = covers.firstOrNull().orEmpty()
            coverAdapter.notifyDataSetChanged()
            showPreview()
        }
        binding.btnNotifyFans.isSelected = config.notifyFans
        binding.btnNotifyFans.setOnClickListener {
            config.notifyFans = !config.notifyFans
            it.isSelected = config.notifyFans
        }
        binding.btnFinish.setOnClickListener {
            // Disabled first so that a second tap cannot send a second save while this one runs.
            binding.btnFinish.isEnabled = false
            partyViewModel.saveActivity(activityId, config).observe(this) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // Clears this view model's kept config, so its next loadActivityConfig
                        // asks the server again.
                        partyViewModel.refresh()
                        ToastHelper.showToastText(getString(R.string.party_activity_submitted))
                        finish()
                    }
                    is ApiResult.Failure -> {
                        binding.btnFinish.isEnabled = true
                        ToastHelper.showToastText(result.error.msg)
                    }
                }
            }
        }
    }

    private fun showPreview() {
        // The preview shows the config as a published activity.
        binding.partyView.bindStatus(PartyActivityStatusInfo(configInfo = config, activityStatus = PartyActivityStatus.Published.status))
    }

    private val coverAdapter = object : RecyclerView.Adapter<BaseViewHolder<PartyCoverItemBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(PartyCoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = covers.size

        override fun onBindViewHolder(holder: BaseViewHolder<PartyCoverItemBinding>, position: Int) {
            val cover = covers[position]
            holder.binding.coverImage.setImageUrl(cover)
            // Frame and icon are selected only in the cell whose cover equals the config's.
            holder.binding.frame.isSelected = cover == config.activityCover
            holder.binding.statusIcon.isSelected = cover == config.activityCover
            holder.binding.root.setOnClickListener {
                config.activityCover = cover
                // Rebinds every cell, so the previous pick loses its selection.
                notifyDataSetChanged()
                showPreview()
            }
        }
    }

    companion object {
        const val EXTRA_CONFIG = "extra_party_config"
    }
}
