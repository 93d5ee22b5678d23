/*
 * Shows one party activity on its card. onPreInit reads the id and calls load, which asks the view
 * model for the activity and binds its basic info on success. A subscribe click sends the change
 * and calls load again on any answer, success or failure.
 */
package com.lanlatix.weparty.party.detail

import androidx.activity.viewModels
import app.party.ui.PartyViewBinding
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory
import listener.PartyActivityListener
import platform.ApiResult

/**
 * "/party/party_detail": the activity of "extra_activity_id" (a Long, or the id as a String) on its
 * party card; its subscribe button subscribes and shows the activity again.
 */
class PartyDetailActivity : BaseActivity(), PartyActivityListener {

    private val partyViewModel by viewModels<PartyViewModel> { PartyViewModelFactory() }
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PartyViewBinding.inflate(layoutInflater, null, false) }
    private var activityId = 0L

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        // A String extra that parses as a number wins, so "42" gives 42. Otherwise the Long extra
        // is read, giving 0 when neither is set.
        activityId = intent.getStringExtra("extra_activity_id")?.toLongOrNull() ?: intent.getLongExtra("extra_activity_id", 0L)
        binding.partyView.disableClicks()
        binding.partyView.partyViewCallBack = this
        load()
    }

    private fun load() {
        partyViewModel.viewActivity(activityId).observe(this) {
            // A failure leaves the card as it was.
            if (it is ApiResult.Success) binding.partyView.bindStatus(it.value.basicInfo)
        }
    }

    override fun onSubscribedClick(statusInfo: PartyActivityStatusInfo, subscribed: Boolean) {
        partyViewModel.subscribe(activityId, subscribed).observe(this) { load() }
    }
}
