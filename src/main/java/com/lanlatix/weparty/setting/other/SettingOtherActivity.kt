/*
 * Builds the "other" settings screen: a region row that routes to "/changeRegion", and a QMUI
 * group section with a sensitive-word item routing to "/sensitiveWord" and a delete-account item
 * guarded by a confirm dialog. The shown region is reread from the cached self profile on every
 * resume, so it is current again when the user comes back from the region screen.
 */
package com.lanlatix.weparty.setting.other

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.setting.R
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import app.setting.binding.ActivityAccountOtherBinding

/**
 * "/setting_other": the account's region, its sensitive words and deleting the account.
 */
class SettingOtherActivity : BaseActivity() {

    /**
     * Lazy without locking; it is only touched from lifecycle callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAccountOtherBinding.inflate(layoutInflater) }

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        binding.topBar.setTitle(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_other))
        binding.clRegion.setOnClickListener { Router.build(this, "/changeRegion").start() }

        // Both items share one 56dp height, converted to pixels once.
        val size = ScreenUtils.dpToPx(56f)
        val sensitiveItem = binding.accountGroupListView.createItemView(
            null, ResourceUtils.getString(R.string.setting_sensitive_word), null, 1, size
        )
        val deleteItem = binding.accountGroupListView.createItemView(
            null, ResourceUtils.getString(R.string.setting_delete_account), null, 1, size
        )
        QMUIGroupListView.newSection(this)
            .addItemView(sensitiveItem) { Router.build(this, "/sensitiveWord").start() }
            .addItemView(deleteItem) {
                // The session ends only once the server has deleted the account.
                CommonDialog.CommonDialogBuilder()
                    .setMessage(ResourceUtils.getString(R.string.setting_delete_account_tip))
                    .setPositiveListener { loginManager().deleteAccount() }
                    .setCancelable(true)
                    .build()
                    .show(supportFragmentManager, "DeleteAccountDialog")
            }
            .addTo(binding.accountGroupListView)
    }

    override fun onResume() {
        super.onResume()
        // Shows an empty text when there is no self profile or it has no region.
        binding.tvCurRegion.text = ProfileModule.getSelfUserInfo()?.region.orEmpty()
    }
}
