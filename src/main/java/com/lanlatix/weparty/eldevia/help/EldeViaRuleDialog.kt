/*
 * Shows a rules page in a centred dialog by hosting a web fragment that loads
 * UrlConfig.greedyProUrl over a transparent background. initViews gets the fragment from
 * WebFragmentRouter and places it in fl_web_channel through the child fragment manager.
 * onViewCreated registers the dialog with Router before the base setup runs. resetWindowAttributes
 * sets the window's size, centring and dim.
 */
package com.lanlatix.weparty.eldevia.help

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.ui.utils.dpToPx
import app.url.UrlConfig
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.eldevia.R
import com.lanlatix.weparty.module.webview.WebFragmentRouter
import databinding.DialogMicGrabHelpBinding

class EldeViaRuleDialog: BaseDialogFragment(R.layout.dialog_mic_grab_help) {

    override val canceledOnTouchOutside: Boolean
        get() = true

    private val binding by viewBinding(DialogMicGrabHelpBinding::bind)

    override fun initViews() {
        super.initViews()
        // If getWebFragment returns null, nothing is placed in the container and the dialog stays
        // empty.
        val fragment = WebFragmentRouter().getWebFragment()?.apply {
            this.setTransparentBg()
        }
        fragment?.replaceAndShow(childFragmentManager,R.id.fl_web_channel ,url =  UrlConfig.greedyProUrl)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration happens before super.onViewCreated, so it is in place before the base setup
        // runs.
        Router.register(this)
        super.onViewCreated(view, savedInstanceState)
    }


    override fun resetWindowAttributes(window: Window) {
        //自定义窗口属性，宽高，透明度之类
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()

        // Each side is the fixed size capped by a share of the screen; e.g. if dpToPx(320) gives
        // 960 px on a 1080 px screen, the 972 px cap leaves it at 960.
        val dialogWidth = dpToPx(320).coerceAtMost((screenWidth * 0.9f).toInt())
        val dialogHeight = dpToPx(500).coerceAtMost((screenHeight * 0.85f).toInt())

        window.setLayout(dialogWidth, dialogHeight)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        //背景透明度
        layoutParams.dimAmount = 0.7f
        window.attributes = layoutParams
    }
}
