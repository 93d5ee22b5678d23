/*
 * Lists the applications to join the user's family and lets the owner pass or reject each one.
 * onPreInit inflates the binding and registers FamilyApplyAdapter with this activity as its click
 * handler. It also hooks pull-to-refresh to loadData, which fetches the records and replaces the
 * list, showing the empty view when there are none. A review changes the record object in place
 * only after the server accepts it, then redraws that row.
 */
package com.lanlatix.weparty.family.apply

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.module.family.data.FamilyApplyStatus
import com.lanlatix.weparty.module.family.data.FamilyReviewOp
import family.FamilyApplyRecord
import family.apply.adapter.FamilyApplyAdapter
import family.binding.FamilyJoinApplyBinding
import kotlinx.coroutines.launch
import listener.FamilyActionHandler
import platform.ApiResult

/** "/family/join_apply": the applications to join the user's family; the owner passes or rejects each. */
class FamilyJoinApplyActivity : BaseActivity(), FamilyActionHandler {

    /**
     * Lazy without locking; first touched in onPreInit by setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FamilyJoinApplyBinding.inflate(layoutInflater) }
    val adapter = RecyclerAdapter()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        binding.topBar.setTitle(R.string.family_join_apply)
        adapter.register(FamilyApplyRecord::class.java, FamilyApplyAdapter(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadData() }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            // Always asks for page 1; no later page is loaded.
            val result = FamilyHttpServiceProvider().getApplyJoinFamilyRecords(1)
            // Called before the result is checked, so the refresh spinner stops on failure too.
            binding.refreshLayout.finishRefresh()
            if (result !is ApiResult.Success) {
                ToastHelper.showFailureResult(result)
                return@launch
            }
            // Null data or records count as an empty list, which shows the empty view.
            val records = (result as? ApiResult.Success)?.value?.data?.records.orEmpty()
            adapter.items = records
            adapter.notifyDataSetChanged()
            if (records.isEmpty()) binding.emptyView.showEmptyError(R.drawable.commonui_record_empty_ic, R.string.commonui_list_empty)
            else binding.emptyView.hide()
        }
    }

    override fun onAgreeFamilyJoinApplyClick(familyApplyRecord: FamilyApplyRecord) =
        review(familyApplyRecord, FamilyReviewOp.PASS, FamilyApplyStatus.PASSED)

    override fun onRejectFamilyJoinApplyClick(familyApplyRecord: FamilyApplyRecord) =
        review(familyApplyRecord, FamilyReviewOp.REJECT, FamilyApplyStatus.REJECTED)

    private fun review(record: FamilyApplyRecord, op: FamilyReviewOp, status: FamilyApplyStatus) {
        lifecycleScope.launch {
            // A failed review leaves the row unchanged and shows nothing.
            if (familyManager.review(record.recordId, op) is ApiResult.Success) {
                record.status = status.value
                // indexOf looks up the record's position in the current items, so the row redraws
                // with the new status.
                adapter.notifyItemChanged(adapter.items.indexOf(record))
            }
        }
    }
}
