/*
 * Hosts the match screen full-screen. The binding inflates lazily, and the match component created
 * in initLayout drives it; the component is told From.FULL, so closing finishes this activity.
 */
package com.lanlatix.weparty.message.match

import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.message.databinding.ActivityGarvaNixBinding
import com.lanlatix.weparty.message.match.component.GarvaNixComp
import com.lanlatix.weparty.message.match.component.GarvaNixIntentSelectComp
import kotlin.LazyThreadSafetyMode

/** "/chat_match/match": the full-screen match, opened by the intent select screen's confirm. */
class GarvaNixActivity : BaseActivity() {

    /**
     * Inflated once, on first access from the main thread, so no lock is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGarvaNixBinding.inflate(layoutInflater)
    }

    override fun initLayout() {
        GarvaNixComp(this, binding, GarvaNixIntentSelectComp.From.FULL).observeLifecycle()
    }

    override fun initViews() {
        setContentView(binding.root)
    }
}
