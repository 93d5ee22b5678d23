package com.lanlatix.weparty.moment.usermoment.pub

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.level.log.ToastHelper
import app.moment.request.ContentReq
import app.moment.request.PubTopicReq
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.data.MomentVisibleRange
import com.lanlatix.weparty.moment.manager.momentManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import moment.binding.ActivityMomentPublishBinding
import platform.Result2

/**
 * Publishes a moment: its text and who may see it (picked on [MomentPublishRangeActivity], which
 * answers "visible_type"). Send posts it through the moment manager, which tells the lists, and
 * closes on success.
 */
class MomentPublishActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMomentPublishBinding.inflate(layoutInflater)
    }

    private var visibleType = MomentVisibleRange.VISIBLE_TO_ALL.value

    private val rangeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            visibleType = it.data?.getIntExtra("visible_type", visibleType) ?: visibleType
            updateRange()
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        updateRange()
        binding.tvCancel.setOnClickListener { finish() }
        binding.clPubVisibleRang.setOnClickListener {
            rangeLauncher.launch(Intent(this, MomentPublishRangeActivity::class.java).putExtra("visible_type", visibleType))
        }
        binding.tvSend.setOnClickListener { publish() }
    }

    private fun updateRange() {
        binding.tvPubVisibleRange.setText(
            if (visibleType == MomentVisibleRange.VISIBLE_TO_ALL.value) R.string.moment_topic_pub_visible_all_tips
            else R.string.moment_topic_pub_visible_friend_tips
        )
    }

    private fun publish() {
        val text = binding.etContent.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        lifecycleScope.launch {
            val result = momentManager.getUserMoments(PubTopicReq(ContentReq(text, null), visibleType))
            if (result is Result2.Success) finish() else ToastHelper.showFailureResult(result)
        }
    }
}
