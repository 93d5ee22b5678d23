package com.lanlatix.weparty.couple.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.LoveHouseType
import com.lanlatix.weparty.couple.dialog.InviteCPDialogFragment
import com.lanlatix.weparty.couple.fragment.LoveHouseHasCoupleFragment
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModelFactory
import com.lanlatix.weparty.couple.viewmodel.LoveHouseViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import platform.ApiResult

/**
 * "/love_house": the love house of the user in "extra_cp_uid" (the signed-in user by default).
 * With a couple it shows the couple's page; without one, the users who can be invited to be one.
 */
class LoveHouseActivity : BaseActivity() {
    private val loveHouseViewModel by viewModels<LoveHouseViewModel> { CoupleViewModelFactory() }

    override fun onPreInit() {
        setContentView(R.layout.activity_love_house)
    }

    override fun initData() {
        super.initData()
        val uid = intent.getLongExtra("extra_cp_uid", ProfileModule.getCurrentUid())
        loveHouseViewModel.getIntimacyInfo(uid).observe(this) { result ->
            val couple = (result as? ApiResult.Success)?.value?.couples?.firstOrNull { LoveHouseType.isCoupleStatus(it.status) }
            val page = if (couple != null) {
                LoveHouseHasCoupleFragment().apply { arguments = Bundle().apply { putLong("extra_cp_uid", uid) } }
            } else {
                InviteCPDialogFragment().apply { pageType = "page" }
            }
            supportFragmentManager.beginTransaction().replace(R.id.fl, page).commitAllowingStateLoss()
        }
    }
}
