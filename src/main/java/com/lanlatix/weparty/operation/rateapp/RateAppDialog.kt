/*
 * Collects a one-to-five star rating and routes on it. Each star's click selects it and every star
 * before it, then onRate sends five stars to the store page and fewer to the feedback screen with
 * a toast; both paths close the dialog.
 */
package com.lanlatix.weparty.operation.rateapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Window
import android.view.WindowManager
import app.binding.DialogRateAppBinding
import app.level.log.ToastHelper
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.operation.R

/**
 * "/operation/rateApp", asked for by the server's rate-app notify: five stars rate the app in the
 * store, fewer lead to the feedback screen; "later" closes it.
 */
class RateAppDialog : BaseDialogFragment(R.layout.dialog_rate_app) {

    private val binding by viewBinding(DialogRateAppBinding::bind)

    override fun initViews() {
        super.initViews()
        val stars = listOf(binding.ivRate1, binding.ivRate2, binding.ivRate3, binding.ivRate4, binding.ivRate5)
        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                // Stars fill up to the tapped one: tapping the third (index 2) selects indices 0
                // to 2 and rates 3.
                stars.forEachIndexed { i, s -> s.isSelected = i <= index }
                onRate(index + 1)
            }
        }
        binding.tvLater.setOnClickListener { dismiss() }
    }

    private fun onRate(stars: Int) {
        val activity = activity ?: return
        // Only a full five-star rating goes to the store.
        if (stars == FULL_STARS) {
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
            try {
                // The market: scheme needs a store app; when none can handle it, the same
                // package's web store page opens instead.
                startActivity(market)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
            }
        } else {
            ToastHelper.showToastRes(R.string.operation_rate_app_feedback_tips)
            Router.navigate(activity, "/feedback").start()
        }
        // Closes after any rating; if the fragment has no activity, onRate returns early and the
        // dialog stays open.
        dismiss()
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ScreenUtils.dp(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        private const val FULL_STARS = 5
    }
}
