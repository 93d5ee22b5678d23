/*
 * Shows the config's report reasons as a single-choice list and reports a user with them. The view
 * model supplies both the reasons and the report result. The button sends the checked reason and
 * then the report, and only a successful result closes the dialog.
 */
package com.lanlatix.weparty.zalrirel.report

import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import com.lanlatix.frame.data.json.gson
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.choicelist.ChoiceItemModel
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.zalrirel.R
import com.lanlatix.weparty.zalrirel.viewmodel.ReportNewViewModel
import platform.ApiResult
import zalrirel.binding.ReportChoiceBinding

/**
 * The reason dialog ("/common_report"): the config's reasons to choose one from, and the report of
 * the user ("extra_uid") in the scene of "extra_report_type", with "extra_report_items" as its
 * contents.
 */
open class SelectReportReasonFragment : BottomDialogFragment(R.layout.layout_report_choice) {

    private val reportNewViewModel by viewModels<ReportNewViewModel>()

    override fun initViews() {
        val binding = ReportChoiceBinding.bind(requireView())
        // A missing argument bundle or a missing key both give uid 0L.
        val uid = arguments?.getLong("extra_uid") ?: 0L
        // The items travel as one JSON array string, e.g. ["a","b"]; with no list the report gets
        // null.
        val items = arguments?.getStringArrayList("extra_report_items")?.let { gson().toJson(it) }

        reportNewViewModel.getReasonItemsLiveData().observe(viewLifecycleOwner) { reasons ->
            binding.choiceList.setChoiceModelList(reasons.mapTo(ArrayList()) { ChoiceItemModel(it.type, it.title, it.isSelected) })
        }
        binding.reportButton.setOnClickListener {
            // Only the first checked id is used; with nothing checked no selection is sent, so the
            // report goes with whatever reason the view model already holds.
            binding.choiceList.getCheckedItemIdList().firstOrNull()?.let { reportNewViewModel.selectReasonItem(it) }
            reportNewViewModel.reportUser(uid, items)
        }
        reportNewViewModel.getReportResultLiveData().observe(viewLifecycleOwner) {
            ToastHelper.showResult(it)
            // Failures are only toasted and the dialog stays open, so the user can press report
            // again.
            if (it is ApiResult.Success) dismiss()
        }

        // A missing argument, or one that is not a ReportType, passes null.
        reportNewViewModel.setSelectedReportType((arguments?.getSerializable("extra_report_type") as? ReportType)?.value)
        reportNewViewModel.pullReportConfig()
    }
}
