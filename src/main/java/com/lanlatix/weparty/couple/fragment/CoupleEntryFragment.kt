/*
 * A single button that opens the love house route for the signed-in user, passing the current uid
 * as "extra_cp_uid"; nothing is loaded here.
 */
package com.lanlatix.weparty.couple.fragment

import android.widget.TextView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.module.profile.ProfileModule

/** "/couple_entry": the way into the signed-in user's love house. */
class CoupleEntryFragment : BaseFragment(R.layout.fragment_couple_entry) {
    override fun initViews() {
        super.initViews()
        requireView().findViewById<TextView>(R.id.tv_love_house).setOnClickListener {
            // The uid is read when the button is tapped, not when the view is built.
            Router.build(requireActivity(), "/love_house")
                .putExtra("extra_cp_uid", ProfileModule.getCurrentUid())
                .start()
        }
    }
}
