/*
 * Lists the users the current user invited, then a last row with the invite button. The dialog
 * registers as the click listener of both the avatar and invite rows, and it has its own view
 * model, scoped to this fragment, which loads the invite info itself. Each state rebuilds the full
 * list: one row per record, or a single placeholder when there are none, always followed by the
 * invite row. The dialog is a fixed 320dp wide.
 */
package com.lanlatix.weparty.operation.invite

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogBigSupportInviteRecordBinding
import app.share.adapter.AvatarBinder
import app.share.adapter.InviteBinder
import app.share.adapter.PlaceholderBinder
import app.share.adapter.UserClickListener
import app.torvarel.model.EmptyState
import app.torvarel.model.EndState
import app.torvarel.model.RecordInfoItemData
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.operation.R
import com.lanlatix.weparty.operation.invite.viewmodel.TorvaRelInviteViewModel

/**
 * "/operation/torvaRelInvite/record": the users the current user invited, from the invite info
 * the view model loads (a placeholder row when there are none), then the invite button, which
 * goes back to the invite page; a tapped avatar opens that user's profile.
 */
class TorvaRelRewardRecordDialog : BaseDialogFragment(R.layout.dialog_big_support_invite_record), UserClickListener {

    private val binding by viewBinding(DialogBigSupportInviteRecordBinding::bind)
    private val viewModel by viewModels<TorvaRelInviteViewModel>()
    private val recordAdapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        binding.btnClose.setOnClickListener { dismiss() }
        // Three row kinds share one adapter: records, the empty placeholder and the trailing
        // invite row.
        recordAdapter.register(RecordInfoItemData::class.java, AvatarBinder(this))
        recordAdapter.register(EmptyState::class.java, PlaceholderBinder())
        recordAdapter.register(EndState::class.java, InviteBinder(this))
        binding.rvRecord.layoutManager = LinearLayoutManager(context)
        binding.rvRecord.adapter = recordAdapter
    }

    override fun loadData() {
        super.loadData()
        // The view model is scoped to this fragment, not to the invite page, so its state starts
        // empty and is loaded below.
        viewModel.stateLiveData.observe(this) { state ->
            val records = state?.rewardRecordList.orEmpty()
            // Example: two records give [R1, R2, EndState], and none give [EmptyState, EndState];
            // the invite row is always last.
            recordAdapter.setItems(records.map { RecordInfoItemData(it) }.ifEmpty { listOf(EmptyState) } + EndState)
            recordAdapter.notifyDataSetChanged()
        }
        viewModel.loadTorvaRelInviteInfo(true)
    }

    override fun onAvatarClick(userId: Long) {
        // Once the dialog is detached there is no activity, and the tap is ignored.
        val activity = activity ?: return
        Router.navigate(activity, "/userProfile").withLong("extra_uid", userId).start()
    }

    /** Back to the invite page, where the invite is shared. */
    override fun onInviteClick() {
        dismiss()
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // The width is fixed at 320dp and the height wraps the list.
        window.setLayout(ScreenUtils.dp(320f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
