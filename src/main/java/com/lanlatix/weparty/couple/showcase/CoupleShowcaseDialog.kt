/*
 * Fills two shared user layouts from the routed uids, plus the couple's level name. Each layout
 * shows its short id at once and fetches avatar and name on the view's lifecycle.
 */
package com.lanlatix.weparty.couple.showcase

import android.widget.TextView
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.util.CoupleLevelUtils
import com.lanlatix.weparty.couple.util.showUser
import databinding.CoupleUserInfoLayoutBinding

/** "/couple_showcase": the showcase of the couple of "extra_uid" and "extra_cp_uid": both users and the couple's level "extra_cp_level". */
class CoupleShowcaseDialog : BaseDialogFragment(R.layout.dialog_couple_showcase) {
    override fun initViews() {
        super.initViews()
        val args = arguments
        val view = requireView()
        CoupleUserInfoLayoutBinding.bind(view.findViewById(R.id.user_one)).showUser(viewLifecycleOwner, args?.getLong("extra_uid") ?: 0L)
        CoupleUserInfoLayoutBinding.bind(view.findViewById(R.id.user_two)).showUser(viewLifecycleOwner, args?.getLong("extra_cp_uid") ?: 0L)
        // The sub-level is always 0, so the plain level name is used; missing arguments give level
        // 0.
        view.findViewById<TextView>(R.id.tv_couple).text = CoupleLevelUtils.getLevelName(args?.getInt("extra_cp_level") ?: 0, 0)
    }
}
