/*
 * Collects a penalty form and sends it through SuperAdminViewModel. Reasons, and penalty
 * operations for admins allowed to use them, load into two lists whose check state lives on the
 * items themselves. askToConfirm validates the form and opens the confirm dialog, which calls back
 * into penalize with the uid. canPenalize decides both whether an operation is required and what
 * the view model is asked to do.
 */
package com.lanlatix.weparty.superadmin.userpenalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.upload.UploadCallback
import com.lanlatix.weparty.commonui.widget.upload.UploadItem
import com.lanlatix.weparty.imageselect.ImageSelector
import com.lanlatix.weparty.imageselect.model.MediaInfo
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.superadmin.R
import com.lanlatix.weparty.superadmin.userpenalty.dialog.PenalizeConfirmDialog
import com.lanlatix.weparty.superadmin.viewmodel.SuperAdminViewModel
import com.lanlatix.weparty.util.MediaPreviewHelper
import platform.ApiResult
import superadmin.OperationItem
import superadmin.ReasonItem
import ui.binding.ActivityUserPenaltyBinding
import ui.binding.PunishmentOperationBinding
import ui.binding.PunishmentReasonBinding

/**
 * A super admin penalizes a user ("/super_admin/user_penalty", the user's id in "extra_uid"): one
 * reason, the penalties and the evidence pictures and videos; "complete" asks for confirmation in
 * [PenalizeConfirmDialog]. An admin who may not penalize is offered no penalties and reports the user
 * with that evidence instead.
 */
class UserPenaltyActivity : BaseActivity() {

    /**
     * The binding is inflated on first use, which is setContentView in onCreate. The lazy takes no
     * lock.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityUserPenaltyBinding.inflate(layoutInflater) }

    private val viewModel: SuperAdminViewModel by viewModels()

    private val reasonAdapter = MultiTypeAdapter()
    private val operationAdapter = MultiTypeAdapter()
    /**
     * These lists are kept beside the adapters so that askToConfirm and penalize read the current
     * check state. Each is replaced whole when its list loads.
     */
    private var reasons = listOf<ReasonItem>()
    private var operations = listOf<OperationItem>()
    /**
     * Stays false until the admin's penalty rights arrive. A confirm before then goes through as a
     * report with no operations.
     */
    private var canPenalize = false

    /**
     * Built on first use in onCreate, where it is added as a lifecycle observer.
     */
    private val mediaSelector by lazy {
        object : ImageSelector(activityResultRegistry) {
            override fun onMediaSelected(source: String, maxNum: Int, path: String?, uri: String?, mediaType: MediaType, mediaList: List<MediaInfo>?) {
                // A selection that lacks either the path or the uri is dropped.
                if (path.isNullOrEmpty() || uri.isNullOrEmpty()) return
                // Videos go to the video list and anything else to the pictures. This matches the
                // type each list requested in evidenceCallback.
                val view = if (mediaType == MediaType.VIDEO) binding.evidenceVideos else binding.evidencePictures
                view.addItems(listOf(UploadItem(uri, path)))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        lifecycle.addObserver(mediaSelector)
        binding.topBar.setBackCallback { finish() }
        // Only a positive uid is prefilled. A missing extra reads as 0 and leaves the field empty.
        intent.getLongExtra("extra_uid", 0L).takeIf { it > 0 }?.let { binding.userIdEt.setText(it.toString()) }
        viewModel.setOperatorId(AccountModule.getUid())

        // Reasons are single choice: a tap checks the tapped item, unchecks every other one, and
        // then rebinds the whole list.
        reasonAdapter.register(ReasonItem::class.java, ReasonBinder { item ->
            reasons.forEach { it.isChecked = it == item }
            reasonAdapter.notifyDataSetChanged()
        })
        binding.punishmentReasonGridView.layoutManager = GridLayoutManager(this, 2)
        binding.punishmentReasonGridView.adapter = reasonAdapter
        // Operations are multiple choice: a tap only flips the tapped item.
        operationAdapter.register(OperationItem::class.java, OperationBinder { item ->
            item.isChecked = !item.isChecked
            operationAdapter.notifyDataSetChanged()
        })
        binding.punishmentOperationCheckList.layoutManager = LinearLayoutManager(this)
        binding.punishmentOperationCheckList.adapter = operationAdapter

        binding.evidencePictures.setCallback(evidenceCallback(MediaType.IMAGE))
        binding.evidenceVideos.setCallback(evidenceCallback(MediaType.VIDEO))
        binding.completeButton.setOnClickListener { askToConfirm() }

        // The same list object goes to both the field and the adapter, so a check made through the
        // adapter is what askToConfirm later finds.
        viewModel.loadPunishmentReasons().observe(this) {
            reasons = it
            reasonAdapter.items = it
            reasonAdapter.notifyDataSetChanged()
        }
        // The penalties are offered only to an admin who may penalize; the others report.
        binding.punishmentOperationTitle.isVisible = false
        // If the admin may not penalize, the operations are never loaded. operations then stays
        // empty and the form is sent as a report.
        viewModel.loadSuperAdminPenalty().observe(this) { penalty ->
            canPenalize = penalty.canPenalize
            if (!canPenalize) return@observe
            binding.punishmentOperationTitle.isVisible = true
            // This load is nested under the rights result, so it starts only once canPenalize is
            // known to be true.
            viewModel.loadPunishmentOperations().observe(this) {
                operations = it
                operationAdapter.items = it
                operationAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun evidenceCallback(type: MediaType) = object : UploadCallback {
        // Each list opens the selector for its own media type, so a picked item lands back in the
        // list that asked for it.
        override fun onAdd() = mediaSelector.select(mediaType = type)

        override fun onPreview(uriList: ArrayList<String>, pathList: ArrayList<String>, pos: Int) {
            // Both lists preview through the image preview using the uri list; the path list is
            // not used here.
            MediaPreviewHelper.openImagePreview(this@UserPenaltyActivity, uriList, pos)
        }
    }

    /** Checks the input and shows the confirmation: a user id, a reason and, to penalize, a penalty. */
    private fun askToConfirm() {
        // The input is trimmed so spaces around the id are accepted. A null result here, like "0"
        // or a negative number below, counts as a missing uid.
        val uid = binding.userIdEt.text?.toString()?.trim()?.toLongOrNull()
        val reason = reasons.firstOrNull { it.isChecked }
        val chosen = operations.filter { it.isChecked }
        // The first failing check wins, in the order uid, reason, operation. For example, an empty
        // uid with no reason shows only the uid message.
        val missing = when {
            uid == null || uid <= 0 -> R.string.super_admin_penalty_input_uid
            reason == null -> R.string.super_admin_penalty_choose_reason
            canPenalize && chosen.isEmpty() -> R.string.super_admin_penalty_choose_operation
            else -> null
        }
        if (missing != null) {
            ToastHelper.showToastRes(missing)
            return
        }
        // If the route yields no dialog, a valid form leads to nothing.
        val dialog = Router.getFragment<PenalizeConfirmDialog>("/super_admin/user_penalty/confirm_dialog") ?: return
        dialog.arguments = Bundle().apply {
            // The !! cannot fail here: the when above returned early unless both uid and reason
            // were set.
            putLong("extra_uid", uid!!)
            putString("extra_reason", reason!!.text)
            // The list is empty for a report. The confirm dialog reads an empty list as a report
            // and picks its message from that.
            putStringArrayList("extra_operations", ArrayList(if (canPenalize) chosen.map { it.text } else emptyList()))
        }
        dialog.show(supportFragmentManager)
    }

    /** The confirmed penalty (or report): evidence is uploaded first, then the server is asked. */
    fun penalize(uid: Long) {
        // The checked reason and operations are read again from the lists, not taken from the
        // dialog. With no checked reason, nothing is sent.
        val reason = reasons.firstOrNull { it.isChecked } ?: return
        showLoading()
        // The last argument tells the view model whether to penalize or to report. Evidence goes
        // as local paths, and items whose path() is null are skipped.
        viewModel.penalizeUser(
            uid,
            operations.filter { it.isChecked }.map { it.type },
            reason.type,
            binding.evidencePictures.getItems().mapNotNull { it.path() },
            binding.evidenceVideos.getItems().mapNotNull { it.path() },
            canPenalize
        ).observe(this) {
            // Loading ends on every result. Only success closes the form, so after a failure the
            // input is kept for another try.
            dismissLoading()
            ToastHelper.showResult(it)
            if (it is ApiResult.Success) finish()
        }
    }

    /**
     * The checked look comes from isSelected on the reason text, set from the item's state on each
     * bind. The click callback is the only state the binder holds.
     */
    private class ReasonBinder(val onClick: (ReasonItem) -> Unit) : MultiTypeBinder<ReasonItem, BaseViewHolder<PunishmentReasonBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(PunishmentReasonBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<PunishmentReasonBinding>, item: ReasonItem) {
            holder.binding.reasonText.text = item.text
            holder.binding.reasonText.isSelected = item.isChecked
            holder.binding.root.setOnClickListener { onClick(item) }
        }
    }

    private class OperationBinder(val onClick: (OperationItem) -> Unit) : MultiTypeBinder<OperationItem, BaseViewHolder<PunishmentOperationBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(PunishmentOperationBinding.inflate(inflater, parent, false))

        /**
         * The check state shows as a checked or unchecked icon. It is redrawn after each tap
         * because the activity notifies the whole adapter.
         */
        override fun onBindViewHolder(holder: BaseViewHolder<PunishmentOperationBinding>, item: OperationItem) {
            holder.binding.descText.text = item.text
            holder.binding.checkImage.setImageResource(
                if (item.isChecked) com.lanlatix.weparty.R.drawable.commonui_checked_ic else com.lanlatix.weparty.R.drawable.commonui_unchecked_ic
            )
            holder.binding.root.setOnClickListener { onClick(item) }
        }
    }
}
