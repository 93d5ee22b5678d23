/*
 * Opens one user's moment feed in a `MomentListFragment` of type `PERSONAL` and titles the top bar
 * with that user's name. Router injection fills `targetUid` from the intent. `onPreInit` uses it
 * to build the fragment, and `initListeners` uses it to fetch the profile. The injection therefore
 * has to happen before those two steps.
 */
package com.lanlatix.weparty.moment.usermoment.personal

import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.usermoment.data.MomentType
import com.lanlatix.weparty.moment.usermoment.square.MomentListFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import moment.binding.ActivityMomentPersonalBinding
import kotlinx.coroutines.launch
import platform.ApiResult
import textformat.formatTitle

class MomentPersonalActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMomentPersonalBinding.inflate(layoutInflater)
    }

    /**
     * Stays 0 when no uid extra is supplied.
     */
    var targetUid: Long = 0

    override fun initListeners() {
        super.initListeners()
        loadUserInfo(targetUid)
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        supportFragmentManager.commit {
            replace(
                R.id.fcv_content,
                MomentListFragment.newInstance(MomentType.PERSONAL, targetUid = targetUid),
            )
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Sets `targetUid` from the intent. The fragment and the profile request both read it
        // afterwards.
        Router.inject(this)
    }

    private fun loadUserInfo(uid: Long) {
        // A missing uid (0) or a negative one skips the profile request, so the title is left as
        // it is.
        if (uid <= 0) return
        lifecycleScope.launch {
            val result = ProfileModule.getUserInfoByUid(uid)
            when (result) {
                is ApiResult.Failure -> {}
                is ApiResult.Success -> binding.topBar.setTitle(formatTitle(result.data.name))
            }
        }
    }
}
