/*
 * Lets the user choose who can see a moment, either everyone or friends only, and returns that
 * choice to the caller. The starting value comes from the "visible_type" extra. Clicks change
 * visibleType and redraw the two check icons. Only the save button sends the value back, under the
 * same key, with RESULT_OK.
 */
package com.lanlatix.weparty.moment.usermoment.pub

import android.app.Activity
import android.content.Intent
import android.view.View
import moment.binding.PublishRangeBinding
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.moment.data.MomentVisibleRange
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MomentPublishRangeActivity : BaseActivity() {

    /**
     * Inflated on first use, which is the setContentView call in onPreInit. The non-locking lazy
     * mode assumes access from the UI thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PublishRangeBinding.inflate(layoutInflater)
    }

    // 发布权限
    private var visibleType: Int = 0

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        // When the caller passes no extra, this defaults to VISIBLE_TO_ALL, so the first icon
        // starts checked.
        visibleType = intent.getIntExtra("visible_type", MomentVisibleRange.VISIBLE_TO_ALL.value)
        binding.rangeAllLayout.setOnClickListener(::onSelectAllVisibleClick)
        binding.rangeFriendsLayout.setOnClickListener(::onSelectFriendVisibleClick)
        binding.saveText.setOnClickListener(::onConfirmClick)
        binding.backButton.setOnClickListener(::onBackClick)
        updateRangeView()
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED and no extra.
     */
    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        finishWithResult()
    }

    private fun onSelectAllVisibleClick(v: View) {
        visibleType = MomentVisibleRange.VISIBLE_TO_ALL.value
        updateRangeView()
    }

    private fun onSelectFriendVisibleClick(v: View) {
        visibleType = MomentVisibleRange.VISIBLE_TO_FRIEND.value
        updateRangeView()
    }

    private fun finishWithResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("visible_type", visibleType)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Any value other than VISIBLE_TO_ALL checks the second icon, including an unknown value
     * passed in by the caller.
     */
    private fun updateRangeView() {
        if (visibleType == MomentVisibleRange.VISIBLE_TO_ALL.value) {
            binding.selectIconOne.visibility = View.VISIBLE
            binding.selectIconTwo.visibility = View.GONE
        } else {
            binding.selectIconOne.visibility = View.GONE
            binding.selectIconTwo.visibility = View.VISIBLE
        }
    }
}
