/*
 * Shows the current room-list region of an official and a tappable list of regions, all loaded
 * through OfficialChangeRegionViewModel. Both loads start in onPreInit and fill in on their own as
 * their LiveData emit. Tapping a region sets it behind a loading indicator. On success the header
 * shows the new region without reloading, and on failure a toast explains why.
 */
package com.lanlatix.weparty.setting.region

import androidx.activity.viewModels
import app.level.log.ToastHelper
import app.setting.binding.OfficialChangeRegionBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.setting.R
import com.lanlatix.weparty.setting.SettingViewModelFactory
import com.lanlatix.weparty.setting.region.viewmodel.OfficialChangeRegionViewModel
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import platform.ApiResult

/**
 * "/officialChangeRegion": an official or super admin picks the region whose room list they see.
 */
class OfficialChangeRegionActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { OfficialChangeRegionBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<OfficialChangeRegionViewModel> { SettingViewModelFactory() }

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        binding.topBar.setTitle(ResourceUtils.getString(R.string.setting_change_region))
        // A failed load yields null, which the header shows as an empty region.
        viewModel.loadCurrentRegion().observe(this) { showCurrentRegion(it) }
        viewModel.loadRegions().observe(this) { showRegions(it) }
    }

    private fun showCurrentRegion(region: String?) {
        binding.tvCurrentRegion.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.profile_cur_region, region.orEmpty())
    }

    /**
     * Each region becomes a 56dp row in one new section, and a tap on that row changes to that
     * region.
     */
    private fun showRegions(regions: List<String>) {
        val size = ScreenUtils.dpToPx(56f)
        val section = QMUIGroupListView.newSection(this)
        regions.forEach { region ->
            val item = binding.regionList.createItemView(null, region, null, 1, size)
            section.addItemView(item) { changeRegion(region) }
        }
        section.addTo(binding.regionList)
    }

    private fun changeRegion(region: String) {
        showLoading()
        viewModel.setRegion(region).observe(this) {
            // The loading indicator is hidden before either outcome is handled, so it never stays
            // up after a reply.
            dismissLoading()
            when (it) {
                is ApiResult.Success -> {
                    // The header shows the requested region, not a value read back from the
                    // server.
                    showCurrentRegion(region)
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_success)
                }
                is ApiResult.Failure -> ToastHelper.showFailureResult(it)
            }
        }
    }
}
