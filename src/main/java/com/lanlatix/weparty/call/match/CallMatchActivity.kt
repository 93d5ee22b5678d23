package com.lanlatix.weparty.call.match

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.match.model.CallMatchResult
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.call.manager.getCallManager
import com.lanlatix.weparty.call.match.viewmodel.CallMatchViewModel
import com.lanlatix.weparty.call.viewmodel.CallViewModelFactory
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.call.data.EnterCallInfo
import com.lanlatix.weparty.module.call.data.JoinCallFrom
import databinding.ActivityCallMatchBinding
import joincall.JoinCallReq
import kotlinx.coroutines.launch
import platform.ApiResult
import platform.ServerError

/**
 * "/call/match/matching": the call match under way, with the partner's gender chosen on the intent
 * select screen (a paid match when "extra_paid_match" says so). Once a partner is matched, it joins
 * the call's voice channel and opens the call; a failed match shows why, with a button to match
 * again. Leaving while still waiting cancels the match.
 */
class CallMatchActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCallMatchBinding.inflate(layoutInflater) }
    private val viewModel: CallMatchViewModel by viewModels { CallViewModelFactory() }

    private var paidMatch = defaultPaidMatch()

    /** True from a started match until its result: results seen outside it are earlier matches'. */
    private var waiting = false

    fun setPaidMatch(paid: Boolean) {
        paidMatch = paid
    }

    fun defaultPaidMatch(): Boolean = false

    override fun initInjection() {
        Router.inject(this)
    }

    override fun initViews() {
        setContentView(binding.root)
        binding.bg.setImageUrl(App.instance.ossService.getUrl("/big_img/call/call_match_bg.jpg"))
        binding.svgaIv.setUrl(App.instance.ossService.getUrl("/big_img/call/matching.svga"))
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnRematch.setOnClickListener { startMatching() }
    }

    override fun observeViewModel() {
        viewModel.matchResultLiveData.observe(this) { result ->
            if (!waiting) return@observe
            waiting = false
            when (result) {
                is ApiResult.Success -> enterCall(result.value)
                is ApiResult.Failure -> showFailed(result.error)
            }
        }
    }

    override fun loadData() {
        startMatching()
    }

    private fun startMatching() {
        binding.btnRematch.visibility = View.GONE
        binding.tvStatus.text = ResourceUtils.getString(R.string.call_matching)
        viewModel.startMatching(paidMatch).observe(this) {
            if (it is ApiResult.Success) waiting = true else showFailed((it as ApiResult.Failure).error)
        }
    }

    /** Joins the matched call's voice channel, then shows the call. */
    private fun enterCall(result: CallMatchResult) {
        binding.tvStatus.text = ResourceUtils.getString(R.string.call_match_success)
        lifecycleScope.launch {
            when (val joined = getCallManager().joinCall(JoinCallReq(result.channel, JoinCallFrom.MATCH))) {
                is ApiResult.Success -> {
                    Router.build(this@CallMatchActivity, "/call")
                        .putParcelable("extra_enter_call_info", EnterCallInfo(result.channel, result.matchedUid))
                        .start()
                    finish()
                }
                is ApiResult.Failure -> showFailed(joined.error)
            }
        }
    }

    private fun showFailed(error: ServerError) {
        binding.tvStatus.text = error.msg.ifEmpty { ResourceUtils.getString(R.string.call_match_failed) }
        binding.btnRematch.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        if (waiting) viewModel.cancelMatching()
    }
}
