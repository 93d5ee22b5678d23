package com.lanlatix.weparty.share.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.party.share.ShareBottomDialog
import app.share.databinding.ShareItemBinding
import com.lanlatix.frame.share.ShareCallback2
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.share.R
import com.lanlatix.weparty.share.viewmodel.ShareViewModel
import com.lanlatix.weparty.share.viewmodel.ShareViewModelFactory
import platform.Result2

/**
 * "/share/bottom_share", built by ShareDialogBuilder: the share channels and "copy link". A
 * channel sends the text and the link (the given one, else a share link made from the deeplink)
 * with ACTION_SEND to the channel's app and tells the callback.
 */
class BottomShareDialog : BaseDialogFragment(), ShareBottomDialog {
    private var shareCallBack: ShareCallback2? = null

    private val shareViewModel by lazy {
        ViewModelProvider(this, ShareViewModelFactory()).get(ShareViewModel::class.java)
    }

    override fun setShareCallBack(shareCallBack: ShareCallback2?) {
        this.shareCallBack = shareCallBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            ShareChannel.values().forEach { channel ->
                addItem(inflater, this, channel.channelName) { withLink { share(channel, it) } }
            }
            addItem(inflater, this, getString(R.string.share_copy_link)) { withLink { copyLink(it) } }
        }

    private fun addItem(inflater: LayoutInflater, parent: ViewGroup, title: String, onClick: () -> Unit) {
        ShareItemBinding.inflate(inflater, parent, true).apply {
            tvShareTitle.text = title
            root.setOnClickListener { onClick() }
        }
    }

    private fun withLink(action: (String) -> Unit) {
        val args = arguments ?: Bundle()
        val link = args.getString("extra_share_link")
        if (!link.isNullOrEmpty()) return action(link)
        val deeplink = args.getString("extra_share_deeplink") ?: return
        shareViewModel.getShareLink(requireActivity(), deeplink, args.getString("extra_share_source") ?: "",
            args.getString("extra_share_text"), args.getString("extra_share_image_url"))
            .observe(this) { if (it is Result2.Success) action(it.data) }
    }

    private fun share(channel: ShareChannel, link: String) {
        val args = arguments ?: Bundle()
        val text = listOfNotNull(args.getString("extra_share_text"), args.getString("extra_share_suffix_text"), link)
            .joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (channel.packageName.isNotBlank()) intent.setPackage(channel.packageName)
        try {
            startActivity(intent)
            shareViewModel.reportUserShareAction(channel)
            shareCallBack?.onShareSuccess(channel)
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            shareCallBack?.onShareFail(channel, message = e.message)
        }
    }

    private fun copyLink(link: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        dismissAllowingStateLoss()
    }
}
