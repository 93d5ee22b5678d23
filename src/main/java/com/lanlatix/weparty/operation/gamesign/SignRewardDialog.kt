/*
 * Shows a centered 303 dp dialog with the first reward of the first daily task in a
 * DailySignRewardReq. The generated binder copies that request from the arguments into notify
 * during onCreate. The button closes the dialog and opens a half-screen web view, unless
 * notify.curGameSupportFree is true.
 */
package com.lanlatix.weparty.operation.gamesign

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.operation.gamedailysign.DailySignRewardReq
import com.lanlatix.weparty.module.webview.WebViewDialogFragmentBuilder
import com.lanlatix.weparty.operation.R
import app.binding.DialogSendFreeCoinsBinding
import app.url.UrlConfig

class SignRewardDialog : BaseDialogFragment(R.layout.dialog_send_free_coins) {

    var notify: DailySignRewardReq? = null

    private val binding by viewBinding(DialogSendFreeCoinsBinding::bind)

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        val width = ScreenUtils.dp2px(303f)
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        // A color value of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable(0))

        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.dimAmount = 0.7f
        window.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills fields from the arguments through the generated binder
        Router.bind(this)
    }

    override fun initViews() {
        super.initViews()
        binding.btnGo.setOnClickListener {
            onGoClick()
        }
        // If any level is null or empty (no notify, no tasks, no reward entries), the layout's
        // default icon and texts stay, though the button is already wired.
        val reward = notify?.dailySignReward?.dailyTaskItems?.getOrNull(0)?.rewardInfo?.getOrNull(0)
        if (reward == null) return
        binding.ivIcon.setImageUrl(reward.rewardResourceUrl)
        // The coin amount is formatted into a string resource from the base module's R, not this
        // module's.
        binding.tvCoins.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_lucky_coins, reward.num.toString())
        binding.tvTip.text = ResourceUtils.getString(R.string.operation_sign_reward_tip)
    }

    private fun onGoClick() {
        // Dismissing first closes the dialog whether or not the web view opens afterwards.
        dismiss()
        if (notify?.curGameSupportFree == true) return
        // The activity's fragment manager is needed to show the web view, so without an attached
        // activity nothing opens.
        activity?.let {
            // Half-screen game panel keeps a 750:1205 aspect ratio
            val dialog = WebViewDialogFragmentBuilder()
                .setHeight(ScreenUtils.getScreenWidth() * 1205 / 750)
                .build()  ?: return
            // The height follows the screen width: a 1080 px wide screen gives 1080 * 1205 / 750 =
            // 1735 px after integer division. A null build() ends the click here.
            dialog.showUrl(
                it.supportFragmentManager,
                UrlConfig.greedyPersonalUrl,
                "tag_half_screen_game"
            )
        }
    }
}
