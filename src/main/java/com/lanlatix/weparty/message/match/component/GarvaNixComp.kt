package com.lanlatix.weparty.message.match.component

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.message.R
import com.lanlatix.weparty.message.databinding.ActivityGarvaNixBinding
import com.lanlatix.weparty.message.match.viewmodel.GarvaNixViewModel
import com.lanlatix.weparty.message.viewmodel.MessageViewModelFactory
import com.lanlatix.weparty.module.anchor.data.FromScene
import platform.ApiResult

/**
 * The match screen's content: starts a match with the chosen gender, shows the remaining chances,
 * opens the chat with the matched user, or shows the failure with a button to match again.
 */
class GarvaNixComp(
    lifecycleOwner: LifecycleOwner,
    val binding: ActivityGarvaNixBinding,
    private val from: GarvaNixIntentSelectComp.From
) : ViewComponent(lifecycleOwner) {

    /** Scoped to the host activity, as the intent select component's, so the chosen gender is shared. */
    private val garvaNixViewModel by viewModels<GarvaNixViewModel>(ownerProducer = { hostActivity!! }) {
        MessageViewModelFactory()
    }

    /** True from a started match until its result: results seen outside it are earlier matches'. */
    private var waiting = false

    override fun onCreate() {
        super.onCreate()
        binding.closeBtn.setOnClickListener { close() }
        binding.rematchBtn.setOnClickListener { startMatching() }
        garvaNixViewModel.remainTimes.observe(this) {
            binding.remainTimes.text = ResourceUtils.getString(R.string.message_remain_times, it)
        }
        garvaNixViewModel.matchResult.observe(this) { ret ->
            if (!waiting) return@observe
            waiting = false
            when (ret) {
                is ApiResult.Success -> openChat(ret.value.matchedUid)
                is ApiResult.Failure -> showFailed()
            }
        }
        garvaNixViewModel.getRemainMatchTimes()
        startMatching()
    }

    private fun startMatching() {
        binding.matchFailedLayout.visibility = View.GONE
        binding.chatMatchStatus.visibility = View.VISIBLE
        garvaNixViewModel.startMatching().observe(this) { ret ->
            if (ret is ApiResult.Success) waiting = true else showFailed()
        }
    }

    private fun showFailed() {
        binding.chatMatchStatus.visibility = View.GONE
        binding.matchFailedLayout.visibility = View.VISIBLE
    }

    private fun openChat(uid: Long) {
        val activity = hostActivity ?: return
        Router.navigate(activity, "/session_list")
            .putLong("extra_to_uid", uid)
            .putInt("extra_from_scene", FromScene.CHAT_MATCH.scene)
            .go()
        close()
    }

    private fun close() {
        if (from == GarvaNixIntentSelectComp.From.FULL) {
            hostActivity?.finish()
        } else {
            (hostFragment as? BaseDialogFragment)?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving while still waiting gives the match up.
        if (waiting) garvaNixViewModel.cancelMatching()
    }
}
