/*
 * Shows a user's gift wish as a four-column grid of gifts and lets the viewer act on it, in one of
 * two modes picked by comparing uid with the current user. Router.inject runs in onCreate;
 * loadData then draws any wish already held in briroNixInfo and asks the view model for a fresh
 * one. Each loaded wish replaces the grid rows and records its status. A heard status for this uid
 * that differs from that record triggers another load. The send button either sets the selected
 * gifts as the owner's wish or sends the one selected gift, and dismisses on success.
 */
package com.lanlatix.weparty.operation.brironix

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentGiftWishBinding
import app.brironix.ui.BriroNixAdapter
import app.brironix.ui.BriroNixClickListener
import app.level.log.ToastHelper
import app.viewmodel.AppViewModelFactory
import brironix.DecorView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.operation.brironix.data.UserBriroNixInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.operation.R
import com.lanlatix.weparty.operation.brironix.viewmodel.BriroNixViewModel
import platform.ApiResult

/**
 * "/operation/gift_wish": a user's gift wish ("extra_uid", with the wish itself in
 * "extra_gift_wish_info" when the caller has it). On one's own wish the gifts are picked (several)
 * and set as the wish; on another user's wish one gift is picked and sent to help it. Its view model
 * loads the wish and does the setting and sending.
 */
class BriroNixDialog : BaseDialogFragment(R.layout.fragment_gift_wish), BriroNixClickListener {

    /**
     * Whose wish is shown; it stays 0 until something sets it.
     */
    var uid: Long = 0L
    /**
     * A wish handed in from outside is drawn at once in loadData, and each loaded wish overwrites
     * it; while it is null, a failed load shows a toast.
     */
    var briroNixInfo: UserBriroNixInfo? = null
    /** The status of the wish as last shown: the manager sets a heard status on the wish it holds, which may be the one shown. */
    private var shownStatus: Int? = null

    private val binding by viewBinding(FragmentGiftWishBinding::bind)
    private val viewModel: BriroNixViewModel by viewModels { AppViewModelFactory() }
    private val wishAdapter = MultiTypeAdapter()
    /**
     * The rows of the last shown wish; the selection lives on these objects, so every reload
     * clears all picks.
     */
    private var items: List<DecorView> = emptyList()

    private val isMine: Boolean get() = uid == ProfileModule.getCurrentUid()
    /**
     * Falls back to 0 when there is no room id or it is not numeric.
     */
    private val roomId: Long get() = RoomModule.getRoomId()?.toLongOrNull() ?: 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun initViews() {
        super.initViews()
        binding.tvTitle.setText(if (isMine) R.string.operation_gift_wish_my_wish else R.string.operation_gift_wish_others_wish)
        binding.btnSend.setText(if (isMine) R.string.operation_gift_wish_set_wish else R.string.operation_gift_wish_wish)
        // Every row is a DecorView, drawn by BriroNixAdapter, which reports taps to
        // onBriroNixClick.
        wishAdapter.register(DecorView::class.java, BriroNixAdapter(this))
        binding.rvGiftWish.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.rvGiftWish.adapter = wishAdapter
        binding.btnSend.setOnClickListener { onSendClick() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A failed load toasts only when nothing is on screen; if a wish is shown, it stays as it
        // was.
        viewModel.briroNixInfo.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> showWish(result.value)
                is ApiResult.Failure -> if (briroNixInfo == null) ToastHelper.showRequestFailure(result)
            }
        }
        // A status change of the shown wish (a gift sent to it) reloads it.
        viewModel.briroNixStatus.observe(this) { statuses ->
            val status = statuses[uid] ?: return@observe
            // Example: the shown status is 1 and the notify gives 2 for this uid, so the wish
            // reloads; a map without this uid, or with status 1, does nothing. Before the first
            // show, shownStatus is null, so any status heard for this uid reloads.
            if (status != shownStatus) viewModel.loadBriroNix(uid)
        }
    }

    override fun loadData() {
        super.loadData()
        // Drawing the passed-in wish first keeps the grid from staying empty while the server load
        // runs.
        briroNixInfo?.let { showWish(it) }
        viewModel.loadBriroNix(uid)
    }

    private fun showWish(info: UserBriroNixInfo) {
        briroNixInfo = info
        shownStatus = info.status
        items = info.giftWishes.map { DecorView(it, false, uid) }
        wishAdapter.setItems(items)
        wishAdapter.notifyDataSetChanged()
    }

    override fun onBriroNixClick(item: DecorView) {
        if (isMine) {
            // Owner mode: each tap toggles its row, so several gifts can be picked.
            item.isSelected = !item.isSelected
        } else {
            // Helper mode: the identity check makes the tapped row the only one selected; tapping
            // B after A unselects A.
            items.forEach { it.isSelected = it === item }
        }
        wishAdapter.notifyDataSetChanged()
    }

    private fun onSendClick() {
        val picked = items.filter { it.isSelected }
        if (picked.isEmpty()) return
        if (isMine) {
            // Each click makes a new LiveData observed by this dialog; on failure the toast shows
            // and the picks stay for a retry.
            viewModel.setBriroNix(uid, picked.map { it.briroNix.giftId }, roomId).observe(this) { result ->
                when (result) {
                    is ApiResult.Success -> dismiss()
                    is ApiResult.Failure -> ToastHelper.showRequestFailure(result)
                }
            }
        } else {
            // Helper mode allows only one selected row, so first() is that gift.
            viewModel.sendBriroNix(uid, roomId, picked.first().briroNix.giftId).observe(this) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // The help count comes from the response body, and 0 is shown when it has
                        // none.
                        ToastHelper.showToastText(
                            ResourceUtils.getString(R.string.operation_gift_wish_help_num, result.value.data?.totalNum ?: 0)
                        )
                        dismiss()
                    }
                    is ApiResult.Failure -> ToastHelper.showRequestFailure(result)
                }
            }
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // The dialog fills the width and wraps its content, with a transparent background,
        // anchored to the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply { gravity = android.view.Gravity.BOTTOM }
    }

    companion object {
        private const val SPAN_COUNT = 4
    }
}
