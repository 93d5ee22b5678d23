/*
 * Hosts the same gender selection component in HALF mode inside a bottom dialog. Back and outside
 * taps cannot close it, and no dim is drawn, so it only closes through the component's close or
 * confirm buttons.
 */
package com.lanlatix.weparty.message.match

import com.lanlatix.frame.mvvm.view.fragmentViewBinding
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.message.R
import com.lanlatix.weparty.message.databinding.FragmentGarvaNixIntentSelectBinding
import com.lanlatix.weparty.message.match.component.GarvaNixIntentSelectComp

class GarvaNixIntentSelectFragment: BottomDialogFragment(R.layout.fragment_chat_match_intent_select) {

    private val binding by fragmentViewBinding(FragmentGarvaNixIntentSelectBinding::bind)

    override val cancelable: Boolean = false

    override val canceledOnTouchOutside: Boolean = false

    override fun getDimAmount(): Float = 0f

    override fun initComponents() {
        super.initComponents()

        // HALF makes the component show its close button and dismiss this dialog.
        GarvaNixIntentSelectComp(this, binding.contentLayout, GarvaNixIntentSelectComp.From.HALF)
            .observeLifecycle()
    }
}
