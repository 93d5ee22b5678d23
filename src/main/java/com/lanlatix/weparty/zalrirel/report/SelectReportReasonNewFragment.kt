/*
 * Builds the newer report dialog from the view model's state: two collapsible lists (reasons and
 * scenes), a help-to-officials toggle with its count, and a report button. Taps only call the view
 * model, and everything shown comes back through its LiveData observers, so the screen follows the
 * view model's state rather than its own clicks. All observers are attached before the config pull
 * starts, and a successful report dismisses the dialog.
 */
package com.lanlatix.weparty.zalrirel.report

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import app.report.adapter.ReportAdapter
import app.report.adapter.ReportOptionAdapter
import com.lanlatix.frame.data.json.gson
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.zalrirel.R
import com.lanlatix.weparty.zalrirel.viewmodel.ReportNewViewModel
import platform.ApiResult
import report.ReportItem
import report.ReportOptionItem
import zalrirel.binding.ReportDialogBinding

/**
 * The report dialog ("/new_common_report"): the config's reasons and scenes (the caller's
 * "extra_report_type" preselected), asking the officials for help, and the report of the user
 * ("extra_uid") or, with no user, the room ("extra_room_id"). The contents sent with it are
 * "extra_params", else "extra_report_items".
 */
class SelectReportReasonNewFragment : BottomDialogFragment(R.layout.layout_report_dialog) {

    private val reportNewViewModel by viewModels<ReportNewViewModel>()
    /**
     * The adapters belong to the fragment object and are attached to each new view in initViews.
     */
    private val reasonAdapter = MultiTypeListAdapter<ReportOptionItem>()
    private val sceneAdapter = MultiTypeListAdapter<ReportItem>()

    override fun initViews() {
        val binding = ReportDialogBinding.bind(requireView())
        val uid = arguments?.getLong("extra_uid") ?: 0L
        // Absent values become 0L; the room id only counts when uid is 0 (see the report button).
        val roomId = arguments?.getLong("extra_room_id") ?: 0L
        // A raw extra_params string wins over extra_report_items, which is turned into a JSON
        // array; with neither, null is sent.
        val extraParams = arguments?.getString("extra_params")
            ?: arguments?.getStringArrayList("extra_report_items")?.let { gson().toJson(it) }

        // A row tap only hands its item to the view model, which decides the new selection; the
        // list itself is redrawn from the observer below.
        reasonAdapter.register(ReportOptionItem::class.java, ReportOptionAdapter { reportNewViewModel.selectReasonItem(it) })
        sceneAdapter.register(ReportItem::class.java, ReportAdapter { reportNewViewModel.selectSceneItem(it) })
        binding.reasonList.layoutManager = LinearLayoutManager(context)
        binding.reasonList.adapter = reasonAdapter
        binding.sceneList.layoutManager = LinearLayoutManager(context)
        binding.sceneList.adapter = sceneAdapter

        binding.reasonTitleLayout.setOnClickListener { reportNewViewModel.toggleReasonExpanded() }
        binding.sceneTitleLayout.setOnClickListener { reportNewViewModel.toggleSceneExpanded() }
        binding.helpToOfficialIcon.setOnClickListener { reportNewViewModel.toggleHelpExpanded() }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.reportButton.setOnClickListener {
            // For example, uid 0 with roomId 55 calls reportRoom(55). Any other uid, or uid 0 with
            // no room, goes to reportUser, even with uid 0.
            if (uid == 0L && roomId > 0) reportNewViewModel.reportRoom(roomId) else reportNewViewModel.reportUser(uid, extraParams)
        }

        // The items change in place, so copies go to the lists for their rows to be bound again.
        reportNewViewModel.getReasonItemsLiveData().observe(viewLifecycleOwner) { items ->
            reasonAdapter.submitList(items.map { it.copy() })
            // Shows the first selected reason's title, or clears the text when none is selected.
            binding.reasonDetailText.text = items.firstOrNull { it.isSelected }?.title
        }
        reportNewViewModel.getSceneItemsLiveData().observe(viewLifecycleOwner) { items ->
            sceneAdapter.submitList(items.map { it.copy() })
            binding.sceneDetailText.text = items.firstOrNull { it.isSelected }?.title
        }
        reportNewViewModel.getReasonExpandedLiveData().observe(viewLifecycleOwner) {
            binding.reasonList.isVisible = it
            // The collapse icon is in its selected state while the list is hidden.
            binding.reasonCollapseIcon.isSelected = !it
        }
        reportNewViewModel.getSceneExpandedLiveData().observe(viewLifecycleOwner) {
            binding.sceneList.isVisible = it
            binding.sceneCollapseIcon.isSelected = !it
        }
        reportNewViewModel.getHelpExpandedLiveData().observe(viewLifecycleOwner) { binding.helpToOfficialIcon.isSelected = it }
        reportNewViewModel.getHelpStateLiveData().observe(viewLifecycleOwner) { help ->
            val show = help?.showHelp == true
            binding.helpToOfficialIcon.isVisible = show
            binding.helpToOfficialText.isVisible = show
            binding.helpNumText.isVisible = show
            // For example, myHelpNum 2 and totalHelpNum 5 show "2/5"; a null state clears the
            // text.
            binding.helpNumText.text = help?.let { "${it.myHelpNum}/${it.totalHelpNum}" }
        }
        reportNewViewModel.getReportResultLiveData().observe(viewLifecycleOwner) {
            ToastHelper.showResult(it)
            if (it is ApiResult.Success) dismiss()
        }

        // The caller's scene is handed over before the pull starts, so it can be preselected among
        // the config's scenes.
        reportNewViewModel.setSelectedReportType((arguments?.getSerializable("extra_report_type") as? ReportType)?.value)
        reportNewViewModel.pullReportConfig()
    }
}
