/*
 * Lists ended PKs. loadData asks for the records once, and the answer refills the shared records
 * list, newest end time first. The adapter reads that list for each row, showing the time, both
 * scores, the winner's label and the winning team's avatars. An empty view appears when the list
 * ends up empty.
 */
package com.lanlatix.weparty.pk.history

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pk.labels.teamName
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.pk.data.GaldeToInfo
import com.lanlatix.weparty.module.pk.data.PKTeam
import com.lanlatix.weparty.pk.R
import com.lanlatix.weparty.pk.viewmodel.GaldeToViewModel
import pk.jalnenor.PkHistoryItemBinding
import pk.jalnenor.PkHistoryListBinding
import platform.ApiResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "/pk/room_pk_history", the room PK dialog's page of ended PKs: scores, winner and its members, newest first. */
class GaldeToHistoryFragment : BaseFragment(R.layout.pk_history_list) {

    private val binding by viewBinding(PkHistoryListBinding::bind)

    private val viewModel by viewModels<GaldeToViewModel>()

    /**
     * Shared by the observer, which refills it, and by the adapter, which reads it by position.
     */
    private val records = ArrayList<GaldeToInfo>()

    override fun initViews() {
        super.initViews()
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = RecordAdapter()
    }

    override fun loadData() {
        super.loadData()
        // getRecords returns a new LiveData that answers once, so the list is filled once for each
        // view.
        viewModel.getRecords().observe(viewLifecycleOwner) { result ->
            records.clear()
            (result as? ApiResult.Success)?.value?.data?.let { records.addAll(it.sortedByDescending { record -> record.endTime }) }
            // The whole list is redrawn, since its contents may be replaced completely.
            binding.rvHistory.adapter?.notifyDataSetChanged()
            // A failed request also clears the records, so it shows the same "no history" state as
            // an empty one.
            binding.emptyView.showEmptyError(com.lanlatix.weparty.R.drawable.common_content_empty_ic, R.string.pk_no_history, show = records.isEmpty())
        }
    }

    private class Holder(val binding: PkHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class RecordAdapter : RecyclerView.Adapter<Holder>() {
        /**
         * endTime is read as epoch milliseconds; for example, 0 formats as the epoch in the
         * device's zone.
         */
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(PkHistoryItemBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = records.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val record = records[position]
            // Drives both the winner label and the member filter.
            val winner = PKTeam.of(record.winnerTeam)
            holder.binding.tvTime.text = timeFormat.format(Date(record.endTime))
            holder.binding.tvRedScore.text = record.redScore.toString()
            holder.binding.tvBlueScore.text = record.blueScore.toString()
            holder.binding.tvWinnerTeam.text = teamName(winner)
            // On a draw (Neither) no member passes, so the row is empty.
            holder.binding.rvMembers.setMembers(record.members.filter { winner != PKTeam.Neither && it.team == winner.value })
        }
    }
}
