package com.lanlatix.weparty.couple.activity

import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CPInfo

/** "/couple_invitation_card": the invitation card of the couple in "invitation_card_user_info". */
class InvitationCardActivity : BaseActivity() {
    override fun onPreInit() {
        setContentView(R.layout.activity_couple_invitation_card)
        val info = intent.getParcelableExtra<CPInfo>("invitation_card_user_info")
        findViewById<TextView>(R.id.tv_couple).text =
            ResourceUtils.getString(R.string.couple_card_users, (info?.uid1 ?: 0L).toString(), (info?.uid2 ?: 0L).toString())
    }
}
