/*
 * Shows a four-column grid with one cell per ShareChannel plus a final "copy link" cell. A tap
 * first resolves the link, either the "extra_share_link" argument or a link the ShareViewModel
 * builds from "extra_share_deeplink". It then either puts the link on the clipboard or hands text
 * and link to the share manager for the chosen channel. After a hand-off the dialog reports the
 * share action and dismisses itself. The opener sets the result callback through setShareCallBack
 * before the user taps.
 */
package com.lanlatix.weparty.share.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.share.adapter.ShareChannelBinder
import app.torvarel.model.ShareItemData
import com.lanlatix.frame.share.shareManager
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import androidx.lifecycle.ViewModelProvider
import app.party.share.ShareBottomDialog
import com.lanlatix.frame.share.ShareResultCallback
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.share.viewmodel.ShareViewModel
import com.lanlatix.weparty.share.viewmodel.ShareViewModelFactory
import platform.ApiResult

/**
 * "/share/bottom_share", built by ShareDialogBuilder: the share channels and "copy link", in
 * [ShareChannelBinder]'s cells. A channel sends the text and the link (the given one, else a share
 * link made from the deeplink) to the channel's app through the share manager, which tells the
 * callback how it ended.
 */
class BottomShareDialog : BaseDialogFragment(), ShareBottomDialog, ShareChannelBinder.ShareItemClickListener {
    /**
     * Stays null unless the opener sets it; share then falls back to NoShareCallback.
     */
    private var shareCallBack: ShareResultCallback? = null

    private val shareViewModel by lazy {
        ViewModelProvider(this, ShareViewModelFactory()).get(ShareViewModel::class.java)
    }

    override fun setShareCallBack(shareCallBack: ShareResultCallback?) {
        this.shareCallBack = shareCallBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            adapter = MultiTypeAdapter().apply {
                register(ShareItemData::class.java, ShareChannelBinder(shareItemClick = this@BottomShareDialog))
                // The channel cells come first in enum order and the copy-link cell, with a null
                // channel, comes last. Five channels would give six cells: one full row of four
                // and two cells below.
                setItems(ShareChannel.values().map { ShareItemData(it, false, true) } + ShareItemData(null, true, true))
            }
        }

    override fun onItemClick(channel: ShareChannel?, copyLink: Boolean) {
        // The copy-link flag is checked before the channel. A cell with no channel that is not
        // copy-link does nothing.
        if (copyLink) withLink { copyLink(it) } else if (channel != null) withLink { share(channel, it) }
    }

    /**
     * A non-empty given link is used at once. Without one, the dialog needs a deeplink, or nothing
     * happens and it stays open. A generated link runs the action only on success; a failure
     * leaves the dialog as it is.
     */
    private fun withLink(action: (String) -> Unit) {
        val args = arguments ?: Bundle()
        val link = args.getString("extra_share_link")
        if (!link.isNullOrEmpty()) return action(link)
        val deeplink = args.getString("extra_share_deeplink") ?: return
        // A missing source is sent as an empty string; text and image url may be null.
        shareViewModel.getShareLink(requireActivity(), deeplink, args.getString("extra_share_source") ?: "",
            args.getString("extra_share_text"), args.getString("extra_share_image_url"))
            .observe(this) { if (it is ApiResult.Success) action(it.data) }
    }

    private fun share(channel: ShareChannel, link: String) {
        val args = arguments ?: Bundle()
        // Missing pieces are skipped, so text "Join us" with no suffix and link L becomes "Join
        // us\nL".
        val text = listOfNotNull(args.getString("extra_share_text"), args.getString("extra_share_suffix_text"), link)
            .joinToString("\n")
        shareManager().shareLink(requireActivity(), channel, text, shareCallBack ?: NoShareCallback)
        shareViewModel.reportUserShareAction(channel)
        // The state-loss variant lets the dismiss go through even if the activity state is already
        // saved.
        dismissAllowingStateLoss()
    }

    private fun copyLink(link: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        dismissAllowingStateLoss()
    }

    /** Where a share goes when its opener gave no callback. */
    private object NoShareCallback : ShareResultCallback {
        override fun onShareSuccess(channel: ShareChannel) {}
        override fun onShareCancel() {}
        override fun onShareFail(channel: ShareChannel, code: Int, message: String?) {}
    }

    companion object {
        private const val SPAN_COUNT = 4
    }
}
