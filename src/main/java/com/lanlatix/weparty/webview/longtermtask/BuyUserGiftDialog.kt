/*
 * A centered dialog shows the first reward item of a BuyUserGiftNotify, with its icon and its
 * total amount, rewardNum times num. Router.inject in onCreate fills notify. initViews then reads
 * notify to fill the views. The go button dismisses and then opens a page, which depends on
 * whether the room activity is on top.
 */
package com.lanlatix.weparty.webview.longtermtask

import app.url.UrlConfig

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.webview.data.BuyUserGiftNotify
import com.lanlatix.weparty.util.UrlOpener
import com.lanlatix.weparty.webview.R
import com.lanlatix.weparty.webview.databinding.DialogBuyUserGiftBinding

import kotlin.math.floor

/**
 * 购买礼物弹框
 */
class BuyUserGiftDialog: BaseDialogFragment(R.layout.dialog_buy_user_gift) {
    private val binding by viewBinding(DialogBuyUserGiftBinding::bind)

    var notify: BuyUserGiftNotify? = null

    private fun formatNumber(number: Long): String {
        return when {
            number >= 1_000_000 -> String.format("%.1fM", floor(number / 1_000_000.0 * 10) / 10)
            number >= 1_000 -> String.format("%.1fK", floor(number / 1_000.0 * 10) / 10)
            else -> number.toString()
        }
    }

    /**
     * The dialog is dismissed first. If the fragment is no longer attached after that, activity is
     * null and nothing opens.
     */
    private fun onGoClick() {
        dismiss()
        val activity = activity ?: return
        val topClassName = AppUtil.getTopActivityClassName()
        // The personal URL opens only when the top activity's class name equals the class
        // registered for "/room". Otherwise the daily task URL opens full screen.
        if (topClassName == Router.routeClass("/room")?.name) {
            UrlOpener.openUrl(this.activity, UrlConfig.greedyPersonalUrl)
        } else {
            Router.open(activity, "/web/full_screen")
                .withString("extra_url", UrlConfig.dailyTaskUrl)
                .navigate()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.goText.setOnClickListener { onGoClick() }
        // With no notify or no reward items, the go listener is still set, but the icon and texts
        // keep their layout defaults.
        val item = notify?.rewardItems?.firstOrNull() ?: return
        binding.ivIcon.setImageUrl(item.rewardResourceUrl)
        // The product is computed as Long, for example rewardNum 3 and num 5 give 15.
        binding.tipsText.text = ResourceUtils.getString(R.string.web_game_buy_user_gift_tip, item.rewardNum.toLong() * item.num)
        binding.countText.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_lucky_coins, item.rewardNum.toLong() * item.num)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    /**
     * The window is 303 dp wide and as tall as its content. Its background is transparent, and it
     * sits centred over a 70% dim.
     */
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ScreenUtils.dpToPx(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.7f
        window.attributes = params
    }
}
