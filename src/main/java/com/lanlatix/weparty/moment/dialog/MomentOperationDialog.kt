/*
 * Shows a bottom menu for one moment with delete, report and cancel actions. The moment is stored
 * in the fragment arguments and read lazily on first use. initViews uses the author's uid to
 * decide which actions to show, and each action calls the listener and then dismisses the dialog.
 * onStart widens the window to the full screen with a light dim.
 */
package com.lanlatix.weparty.moment.dialog

import android.os.Bundle
import android.view.ViewGroup
import app.moment.listener.TopicActionListener
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.moment.data.TopicContentInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.moment.R
import moment.binding.MomentActionMenuBinding as DialogMomentOperationBinding
import com.lanlatix.weparty.moment.util.canOperateMoment
import com.lanlatix.weparty.moment.util.isCurrentUser

class MomentOperationDialog() : BottomDialogFragment(R.layout.dialog_moment_operation) {

    /** The moment goes into the arguments, so a dialog re-created after a rotation still has it. */
    constructor(momentOperationListener: TopicActionListener, topicInfo: TopicDetailInfo) : this() {
        this.momentOperationListener = momentOperationListener
        arguments = Bundle().apply { putParcelable("extra_topic_info", topicInfo) }
    }

    /** A re-created dialog has none set and reaches the host that showed it instead. */
    private var momentOperationListener: TopicActionListener? = null
        get() = field ?: (parentFragment ?: activity) as? TopicActionListener

    /**
     * A dialog built only through the no-argument constructor has no arguments, so
     * requireArguments throws the first time this is read.
     */
    private val topicInfo: TopicDetailInfo by lazy { requireArguments().getParcelable<TopicDetailInfo>("extra_topic_info")!! }

    private val binding by viewBinding { layoutView ->
        DialogMomentOperationBinding.bind(layoutView)
    }

    private val topicContent: TopicContentInfo get() = topicInfo.content

    override fun getTheme(): Int = com.lanlatix.weparty.R.style.WhiteNavBarFullScreenBottomDialog

    override fun initViews() {
        super.initViews()
        val isSelf = isCurrentUser(topicContent.uid)
        // Delete shows for the author or for any uid that canOperateMoment accepts, while report
        // is hidden only for the author. So the author sees delete without report, and another
        // user may see both.
        if (isSelf || canOperateMoment(topicContent.uid)) {
            binding.deleteText.setVisible()
        } else {
            binding.deleteText.setGone()
        }
        if (isSelf) { // 自己的动态不能举报
            binding.reportText.setGone()
        }
        binding.deleteText.setOnClickListener {
            // Delete hands over the full detail, while report below passes only its content.
            momentOperationListener?.clickTopicDelete(topicInfo)
            dismiss()
        }
        binding.reportText.setOnClickListener {
            momentOperationListener?.clickTopicReport(topicContent)
            dismiss()
        }
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        binding.container.setOnClickListener {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes.dimAmount = 0.2f
            // Both axes match the parent, so the window covers the whole screen instead of
            // wrapping the menu.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
