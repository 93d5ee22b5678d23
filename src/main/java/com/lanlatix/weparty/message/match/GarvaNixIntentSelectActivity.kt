/*
 * Shows the full-screen screen where the user picks a gender before matching. It darkens the
 * status bar, loads a remote background and an animation, and shows a tip with a random people
 * count. The shared selection component is attached in FULL mode, so its close and confirm actions
 * finish this activity rather than dismissing a dialog.
 */
package com.lanlatix.weparty.message.match

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.message.databinding.ActivityGarvaNixIntentSelectBinding
import com.lanlatix.weparty.message.match.component.GarvaNixIntentSelectComp
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

class GarvaNixIntentSelectActivity : BaseActivity() {

    /**
     * Inflated on first access and kept, so initLayout and initViews use the same view tree; NONE
     * skips locking, so it should only be touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGarvaNixIntentSelectBinding.inflate(layoutInflater)
    }

    override fun initLayout() {
        // FULL tells the component to finish hostActivity on close and confirm, and to route to
        // the match screen on confirm.
        GarvaNixIntentSelectComp(this, binding.contentLayout, GarvaNixIntentSelectComp.From.FULL)
            .observeLifecycle()
    }

    override fun initViews() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setNavigationBarColorRes(R.color.black)
        setContentView(binding.root)
        // Push the top layout below the status bar
        (binding.topLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        // The path is resolved by the app's ossService into a full URL before loading.
        binding.bg.setImageUrl(App.instance.ossService.getUrl("/big_img/match_chat/match_bg.png"))
        binding.navBar.setBackCallback {
            finish()
        }

        // Highlight the random number of people in the tip
        val max = Random.nextInt(1000, 10000).toString()
        val matchTip = SpannableStringBuilder(
            ResourceUtils.getString(com.lanlatix.weparty.message.R.string.message_match_people, max)
        )
        // indexOf finds the first place the digits appear in the formatted text. For example, max
        // "4321" gives start at that position and end = start + 4, so both spans cover exactly
        // those four characters.
        val start = matchTip.indexOf(max)
        val end = start + max.length
        // INCLUSIVE_EXCLUSIVE means text inserted at start would join the span, while text
        // inserted at end would not.
        matchTip.applySpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.color_FF1DF9FF)),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The same range gets a fixed 18dp size, converted to pixels, on top of the colour.
        matchTip.applySpan(
            AbsoluteSizeSpan(ScreenUtils.dp2px(18f)),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.matchTip.text = matchTip

        // The animation view is made visible before its remote SVGA file is set.
        binding.svgaIv.visibility = View.VISIBLE
        binding.svgaIv.setUrl(App.instance.ossService.getUrl("/big_img/match_chat/prepare_match.svga"))
    }
}
