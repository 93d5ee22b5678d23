package com.lanlatix.weparty.couple.showcase

import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.couple.R

/** "/couple_showcase": the showcase of the couple of "extra_uid" and "extra_cp_uid" at "extra_cp_level". */
class CoupleShowcaseDialog : BaseDialogFragment(R.layout.dialog_couple_showcase) {
    override fun initViews() {
        super.initViews()
        val args = arguments
        requireView().findViewById<TextView>(R.id.tv_couple).text = ResourceUtils.getString(
            R.string.couple_showcase_info,
            (args?.getLong("extra_uid") ?: 0L).toString(),
            (args?.getLong("extra_cp_uid") ?: 0L).toString(),
            args?.getInt("extra_cp_level") ?: 0,
        )
    }
}
