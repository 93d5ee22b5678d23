/*
 * Shows the same match layout as a bottom dialog. It binds the view that the base class inflates
 * and hands it to the match component with From.HALF, so closing dismisses this dialog.
 */
package com.lanlatix.weparty.message.match

import com.lanlatix.frame.mvvm.view.fragmentViewBinding
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.message.R
import com.lanlatix.weparty.message.databinding.ActivityGarvaNixBinding
import com.lanlatix.weparty.message.match.component.GarvaNixComp
import com.lanlatix.weparty.message.match.component.GarvaNixIntentSelectComp

/** "/chat_match/half_match": the match as a bottom dialog, shown by the intent select dialog's confirm. */
class GarvaNixFragment : BottomDialogFragment(R.layout.activity_chat_match) {

    private val binding by fragmentViewBinding(ActivityGarvaNixBinding::bind)

    /**
     * A tap outside the dialog leaves it open.
     */
    override val canceledOnTouchOutside: Boolean = false

    override fun initComponents() {
        super.initComponents()
        GarvaNixComp(this, binding, GarvaNixIntentSelectComp.From.HALF).observeLifecycle()
    }
}
