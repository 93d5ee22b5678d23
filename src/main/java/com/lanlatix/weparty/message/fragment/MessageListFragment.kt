/*
 * Builds the message tab's list in a plain RecyclerView from two halves kept in separate fields:
 * the common rows (gift notices, family applications) and the session rows from the shared view
 * model. Each half is rebuilt on its own signal, and showRows submits the common rows followed by
 * the sessions, so an update from either source keeps the other half. On each resume it asks the
 * view model to refresh the sessions and the unread count, and it recomputes the common rows.
 * RowDiffCallback matches rows of the two DiffItem kinds so the adapter can diff them.
 */
package com.lanlatix.weparty.message.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.session.DiffItem
import app.im.session.SessionListCommonMessage
import app.im.session.SessionListFamilyNew
import app.list.item.CommonMessageErrorEmptyData
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import com.lanlatix.weparty.message.sessionlist.CommonMessageItemViewBinder
import com.lanlatix.weparty.message.sessionlist.FamilyNewItemViewBinder
import com.lanlatix.weparty.message.sessionlist.SessionItemViewBinder
import com.lanlatix.weparty.message.viewmodel.MessageViewModel
import com.lanlatix.weparty.message.viewmodel.MessageViewModelFactory
import com.lanlatix.weparty.module.family.data.FamilyApplyStatus
import com.lanlatix.weparty.module.message.data.CommonMessageType
import com.lanlatix.weparty.module.message.data.SessionListErrorEmptyType
import kotlinx.coroutines.launch
import platform.ApiResult
import session.SessionInfo
import session.list.ui.SessionEmptyErrorBinder

/**
 * The session list: the gift notices and family news rows, then one row per private message
 * session, newest first, with its unread count; an empty or failed list shows its state. Showing
 * it pulls the sessions and the unread count.
 */
class MessageListFragment : Fragment() {
    /**
     * Scoped to the activity, so other screens of the same activity share this view model and its
     * session list.
     */
    private val messageViewModel by lazy {
        ViewModelProvider(requireActivity(), MessageViewModelFactory())[MessageViewModel::class.java]
    }
    private val adapter = MultiTypeListAdapter(RowDiffCallback())

    /**
     * Kept apart from sessionRows so each half can be replaced alone; both stay empty until their
     * first result.
     */
    private var commonRows: List<Any> = emptyList()
    private var sessionRows: List<Any> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MessageListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.register(SessionListCommonMessage::class.java, CommonMessageItemViewBinder(activity, viewLifecycleOwner))
        adapter.register(SessionListFamilyNew::class.java, FamilyNewItemViewBinder(activity, viewLifecycleOwner))
        adapter.register(SessionInfo::class.java, SessionItemViewBinder(viewLifecycleOwner, messageViewModel))
        adapter.register(CommonMessageErrorEmptyData::class.java, SessionEmptyErrorBinder())
        // Sessions sort newest first by their latest message time, and one with no latest message
        // counts as 0 and goes last: times 500, none and 300 show as 500, 300, none. A successful
        // empty list shows a single empty-state row, and a failure shows a single network-error
        // row.
        messageViewModel.sessionList.observe(viewLifecycleOwner) { result ->
            sessionRows = when (result) {
                is ApiResult.Success -> result.value.sortedByDescending { it.latestMessage?.messageTime ?: 0 }
                    .ifEmpty { listOf(CommonMessageErrorEmptyData(SessionListErrorEmptyType.ListEmpty)) }
                is ApiResult.Failure -> listOf(CommonMessageErrorEmptyData(SessionListErrorEmptyType.NetError))
            }
            showRows()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the tab pulls fresh sessions, a fresh
        // unread count and fresh common rows.
        messageViewModel.refresh()
        messageViewModel.refreshUnread()
        refreshCommonRows()
    }

    /** The gift notices row while the user has any, and the family news row while applications wait. */
    private fun refreshCommonRows() {
        messageViewModel.getGiftNoticeMessages().observe(viewLifecycleOwner) { notices ->
            viewLifecycleOwner.lifecycleScope.launch {
                // A failed notices result counts as zero gifts, which hides the row instead of
                // showing an error.
                val giftCount = (notices as? ApiResult.Success)?.value?.size ?: 0
                val applies = FamilyHttpServiceProvider().getApplyJoinFamilyRecords(1)
                // Only applications with status TO_HANDLE count; a failed request or missing
                // records gives 0.
                val applyCount = (applies as? ApiResult.Success)?.value?.data?.records.orEmpty()
                    .count { it.status == FamilyApplyStatus.TO_HANDLE.value }
                // A row appears only when its count is above zero: 3 gifts and 0 applications give
                // just the gift notices row.
                commonRows = listOfNotNull(
                    SessionListCommonMessage(CommonMessageType.GiftNotice, giftCount).takeIf { giftCount > 0 },
                    SessionListFamilyNew(applyCount).takeIf { applyCount > 0 },
                )
                showRows()
            }
        }
    }

    private fun showRows() = adapter.submitList(commonRows + sessionRows)

    /** Rows compare by their own rules: the session rows' and the empty row's. */
    private class RowDiffCallback : DiffUtil.ItemCallback<Any>() {
        // Rows match only within the same DiffItem kind; rows of other or mixed kinds are never
        // the same item, so the adapter replaces them instead of moving them.
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
            oldItem is DiffItem && newItem is DiffItem -> oldItem.areItemsTheSame(newItem)
            oldItem is app.list.item.DiffItem && newItem is app.list.item.DiffItem -> oldItem.isItemSame(newItem)
            else -> false
        }

        // Rows outside both DiffItem kinds fall back to equals on Any, which lint flags; the
        // annotation silences that warning.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = when {
            oldItem is DiffItem && newItem is DiffItem -> oldItem.areContentsTheSame(newItem)
            oldItem is app.list.item.DiffItem && newItem is app.list.item.DiffItem -> oldItem.isContentSame(newItem)
            else -> oldItem == newItem
        }
    }
}
