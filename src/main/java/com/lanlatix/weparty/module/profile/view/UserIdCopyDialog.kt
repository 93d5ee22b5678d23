/*
 * Shows a centered dialog for copying a short ID to the clipboard, plus a custom "good" ID when
 * one is supplied. The companion's show puts both values into the fragment arguments. loadData
 * reads them back, fills the labels, hides the custom row when no info was passed, and wires each
 * copy button to copyId. resetWindowAttributes sets the window's size, background and dim.
 */
package com.lanlatix.weparty.module.profile.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.em
import com.lanlatix.frame.util.setClickListener
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.databinding.LayoutDialogUserIdCopyBinding
import com.lanlatix.weparty.module.profile.data.GoodIdInfo
import app.level.log.ToastHelper.postToastRes
import app.ui.utils.setGone
import app.ui.utils.setVisible

class UserIdCopyDialog : BaseDialogFragment(R.layout.layout_dialog_user_id_copy) {

    /**
     * 挂载本业务逻辑的 View
     */
    private val binding: LayoutDialogUserIdCopyBinding by viewBinding(LayoutDialogUserIdCopyBinding::bind)

    // 拷贝 Id 信息
    private fun copyId(idStr: String?) {
        // A null ID means nothing to copy, so there is no clipboard write and no toast.
        idStr ?: return
        // The toast appears only when copyText reports success.
        if (ClipboardUtil.copyText(idStr, idStr)) {
            postToastRes(R.string.profile_id_copied, 0)
        }
    }

    // 加载数据
    @SuppressLint("SetTextI18n")
    override fun loadData() {
        super.loadData()
        // These keys must match the ones written in show; with no arguments bundle, both values
        // are null and the custom row is hidden.
        val idInfo = arguments?.getParcelable<GoodIdInfo>(COPY_GOOD_ID_INFO)
        val shortId = arguments?.getString(COPY_SHORT_ID)
        binding.rawId.text = shortId
        if (idInfo != null) {
            binding.customIdLayout.setVisible()
            binding.customId.text = idInfo.goodId.toString()
        } else {
            binding.customIdLayout.setGone()
        }

        // 拷贝原始 Id
        binding.btnCopyRawId.setClickListener {
            copyId(shortId)
        }

        // 拷贝自定义 Id
        binding.btnCopyCustomId.setClickListener {
            copyId(idInfo?.goodId.toString())
        }

        // 关闭弹框
        binding.ivClose.setClickListener {
            dismissAllowingStateLoss()
        }
    }

    // 设置宽度
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // The width is fixed by em(303f), while the height follows the content.
        window.setLayout(em(303f), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves the layout as the only visible surface.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply {
            gravity = Gravity.CENTER
            dimAmount = 0.7f
        }
    }

    companion object {

        private const val COPY_GOOD_ID_INFO = "copy_good_id_info"
        private const val COPY_SHORT_ID = "copy_short_id"

        fun show(context: Context, idInfo: GoodIdInfo?, shortId: String) {
            val dialog = UserIdCopyDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(COPY_GOOD_ID_INFO, idInfo)
                putString(COPY_SHORT_ID, shortId)
            }
            // Only a FragmentActivity offers supportFragmentManager, so any other context silently
            // shows nothing.
            if (context is FragmentActivity) {
                dialog.show(context.supportFragmentManager)
            }
        }
    }
}
