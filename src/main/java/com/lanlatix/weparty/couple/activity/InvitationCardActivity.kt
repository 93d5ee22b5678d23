package com.lanlatix.weparty.couple.activity

import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CPInfo
import com.lanlatix.weparty.couple.manager.coupleManager
import com.lanlatix.weparty.couple.util.showUser
import com.lanlatix.weparty.module.profile.ProfileModule
import databinding.CoupleUserInfoLayoutBinding
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import platform.ApiResult

/** "/couple_invitation_card": the invitation card of the couple in "invitation_card_user_info" (else the user's own couple): both users and who they are to each other. */
class InvitationCardActivity : BaseActivity() {
    override fun onPreInit() {
        setContentView(R.layout.activity_couple_invitation_card)
        val info = intent.getParcelableExtra<CPInfo>("invitation_card_user_info")
        lifecycleScope.launch {
            // Opened with no couple (the love house's proposal and card buttons): the user's own couple.
            val me = ProfileModule.getCurrentUid()
            val uids = info?.let { listOf(it.uid1, it.uid2) } ?: listOf(me, (coupleManager.getCp(me) as? ApiResult.Success)?.value?.uid ?: 0L)
            CoupleUserInfoLayoutBinding.bind(findViewById(R.id.user_one)).showUser(this@InvitationCardActivity, uids[0])
            CoupleUserInfoLayoutBinding.bind(findViewById(R.id.user_two)).showUser(this@InvitationCardActivity, uids[1])
            val names = uids.map { uid -> (ProfileModule.getUserInfoByUid(uid, false, null) as? ApiResult.Success)?.value?.name.orEmpty() }
            findViewById<TextView>(R.id.tv_couple).text = ResourceUtils.getString(R.string.couple_card_users, names[0], names[1])
        }
    }
}
