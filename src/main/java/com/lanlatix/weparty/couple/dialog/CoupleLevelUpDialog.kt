/*
 * Shows a level-up notice for a couple. The notice travels into the dialog's arguments through
 * newInstance, and initViews reads it back. It fills both avatars, the two names in one string and
 * the level, and wires one button that dismisses.
 */
package com.lanlatix.weparty.couple.dialog

import android.os.Bundle
import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleLevelUpNotify

/** Tells the two users of a couple that their couple reached a new level: both avatars and names and the level. */
class CoupleLevelUpDialog : BaseDialogFragment(R.layout.dialog_couple_level_up) {
    companion object {
        /**
         * Build the dialog through this so initViews finds the notice under the same
         * "extra_notify" key it reads.
         */
        fun newInstance(notify: CoupleLevelUpNotify) = CoupleLevelUpDialog().apply {
            arguments = Bundle().apply { putParcelable("extra_notify", notify) }
        }
    }

    override fun initViews() {
        super.initViews()
        // Without the notice the views keep their layout defaults and the OK button gets no
        // listener.
        val notify = arguments?.getParcelable<CoupleLevelUpNotify>("extra_notify") ?: return
        val root = requireView()
        root.findViewById<NetworkImageView>(R.id.iv_avatar).setImageUrl(notify.avatar)
        root.findViewById<NetworkImageView>(R.id.iv_other_avatar).setImageUrl(notify.otherAvatar)
        root.findViewById<TextView>(R.id.tv_names).text = ResourceUtils.getString(R.string.couple_level_up_names, notify.name, notify.otherName)
        root.findViewById<TextView>(R.id.tv_level).text = ResourceUtils.getString(R.string.couple_level_up, notify.level)
        root.findViewById<TextView>(R.id.tv_ok).setOnClickListener { dismiss() }
    }
}
