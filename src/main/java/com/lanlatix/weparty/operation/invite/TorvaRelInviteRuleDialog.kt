/*
 * A dialog fragment that shows a rules web page in its content area and cannot be cancelled by
 * tapping outside, only by its close button. Router injection runs on creation, the embedded web
 * page is set up when the views are built, and the window is sized and styled on each start.
 */
package com.lanlatix.weparty.operation.invite

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.binding.DialogTorvaRelInviteRuleBinding
import app.share.adapter.UserClickListener
import app.ui.utils.dpToPxInt
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.webview.WebFragmentRouter
import com.lanlatix.weparty.module.webview.WebPageContainer
import com.lanlatix.weparty.operation.R
import app.url.UrlConfig

class TorvaRelInviteRuleDialog : BaseDialogFragment(R.layout.dialog_big_support_invite_rule), UserClickListener {

    private val binding: DialogTorvaRelInviteRuleBinding by viewBinding(DialogTorvaRelInviteRuleBinding::bind)

    override val canceledOnTouchOutside: Boolean = false

    private var webChannelView: WebPageContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.RouterNavigator.inject(this)

    }

    override fun onStart() {
        super.onStart()
        resetDialogAttributes()
    }

    override fun initViews() {
        super.initViews()
        binding.close.setOnClickListener {
            dismiss()
        }
        // The web container is placed through childFragmentManager, so it is attached inside the
        // dialog's fragment rather than the host's.
        webChannelView = WebFragmentRouter().getWebFragment()
        webChannelView?.setTransparentBgWhenPageFinish()
        webChannelView?.replaceAndShow(childFragmentManager,R.id.fl_content, UrlConfig.torvaRelRuleUrl)
    }

    private fun resetDialogAttributes() {
        // Returns silently if there is no dialog or window yet, leaving the default look.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setWindowAnimations(com.lanlatix.weparty.R.style.CommonDialogAnim)
        val screenWidth = ScreenUtils.getScreenWidth()
        // Width is 82% of the screen capped at 310dp. For example, a 1080px screen gives 885px,
        // and at density 3 the cap is 930px, so 885 is used.
        val dialogWidth = (screenWidth * 0.82f).toInt()
        val maxWidth = dpToPxInt(310f)  // 根据需要调整最大宽度
        window.setLayout(
            dialogWidth.coerceAtMost(maxWidth),  // 取计算宽度和最大宽度的较小值
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.dimAmount = 0.7f
        // The changed attributes are assigned back so the window applies the gravity and dim.
        window.attributes = layoutParams
    }
}
