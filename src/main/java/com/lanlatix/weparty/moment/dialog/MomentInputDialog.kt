/*
 * Shows a moment's comment box as a bottom dialog and sends its text. The arguments bundle names
 * the moment and, for a reply to a reply, the replied reply and user. A tap on send posts the text
 * through the detail view model's addComment. The dialog closes on success, or enables send again
 * and shows the failure.
 */
package com.lanlatix.weparty.moment.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.viewmodel.MomentDetailViewModel
import com.lanlatix.weparty.moment.viewmodel.MomentViewModelFactory
import moment.binding.MomentInputBarBinding
import platform.ApiResult

/**
 * The comment box of a moment (showMomentInput): "extra_topic_id" is the moment, and a reply to
 * a reply also carries "extra_reply_id", "extra_reply_uid" and "extra_reply_user_name". Send adds
 * the comment through the moment view model and closes on success.
 */
class MomentInputDialog : BottomDialogFragment(R.layout.dialog_moment_comment_input) {

    private val binding by viewBinding(MomentInputBarBinding::bind)

    private val viewModel by viewModels<MomentDetailViewModel> { MomentViewModelFactory() }

    override fun initViews() {
        super.initViews()
        // An empty bundle when none was given, so every lookup below falls back to its default.
        val args = arguments ?: Bundle()
        val topicId = args.getLong("extra_topic_id")
        // Null rather than 0 when the key is absent, so a comment on the moment itself passes no
        // reply id.
        val replyId = if (args.containsKey("extra_reply_id")) args.getLong("extra_reply_id") else null
        // Reads 0 when the key is absent.
        val replyUid = args.getLong("extra_reply_uid")
        // The hint shows "@name" only when a name was passed.
        args.getString("extra_reply_user_name")?.let { binding.editText.hint = "@$it" }
        binding.sendBtn.setOnClickListener {
            val text = binding.editText.text?.toString()?.trim().orEmpty()
            // Blank or whitespace-only text is never sent.
            if (text.isEmpty()) return@setOnClickListener
            // Disabled until the result comes, so a second tap cannot post again while this one
            // waits.
            binding.sendBtn.isEnabled = false
            viewModel.addComment(topicId, replyUid, text, replyId).observe(this) {
                if (it is ApiResult.Success) dismiss() else {
                    binding.sendBtn.isEnabled = true
                    ToastHelper.showFailureResult(it)
                }
            }
        }
    }

    companion object {
        fun newInstance(args: Bundle): MomentInputDialog = MomentInputDialog().apply { arguments = args }
    }
}
