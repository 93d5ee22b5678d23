package com.lanlatix.weparty.couple.dialog

import android.widget.TextView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.couple.R

/** "/guard_user": asks to guard the user in "extra_cp_uid"; the button opens their guard page. */
class GuardUserDialog : BaseDialogFragment(R.layout.dialog_couple_guard_user) {
    override fun initViews() {
        super.initViews()
        requireView().findViewById<TextView>(R.id.tv_guard).setOnClickListener {
            Router.build(requireActivity(), "/guard")
                .withLong("extra_cp_uid", arguments?.getLong("extra_cp_uid") ?: 0L)
                .start()
            dismiss()
        }
    }
}
