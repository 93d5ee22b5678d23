/*
 * Builds the settings screen as two grouped lists of rows and wires each row to a route, a confirm
 * dialog or a view model call, usually reporting a click stat too. The cache-size result from
 * loadData fills the clear-cache row's detail text. The email binding state is read from JSON
 * cached in SettingPref or fetched through emailViewModel. Either way it ends in updateEmailState,
 * which saves it back to SettingPref and adds or removes the unbound indicator on the email row.
 * The row fields stay null until initViews assigns them, and safe calls skip updates that arrive
 * earlier.
 */
package com.lanlatix.weparty.setting

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.game.CustomFontWeight
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.log.data.UploadLogType
import com.lanlatix.weparty.log.viewmodel.LogViewModel
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserRole
import com.lanlatix.weparty.module.webview.WebModule
import com.lanlatix.weparty.setting.data.EmailState
import com.lanlatix.weparty.setting.stat.SettingStatEvent
import com.lanlatix.weparty.setting.viewmodel.EmailViewModel
import com.lanlatix.weparty.setting.viewmodel.SettingViewModel
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.url.UrlConfig
import app.setting.binding.SettingActivityBinding
import platform.ApiResult as Result
import stat.DialogStatEvent
import app.level.log.ToastHelper
import app.ui.utils.dpToPx
import app.ui.utils.setFontWeight

/**
 * The activity owns the row views and the indicator image, so all state updates must run on the
 * main thread through LiveData observers.
 */
class SettingActivity : BaseActivity() {

    /**
     * Inflated on first access without synchronization, which is fine because only main-thread
     * lifecycle callbacks touch it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SettingActivityBinding.inflate(layoutInflater)
    }

    private val logViewModel by viewModels<LogViewModel>()
    /**
     * The settings and email view models are built by the same factory.
     */
    private val settingViewModel by viewModels<SettingViewModel> { SettingViewModelFactory() }
    private val emailViewModel by viewModels<EmailViewModel> { SettingViewModelFactory() }

    /**
     * Kept as fields so later callbacks can reach these rows after initViews: updateEmailState
     * edits the email row and the cache-size observer edits the clear-cache row.
     */
    private var emailItem: QMUICommonListItemView? = null
    private var clearCacheItem: QMUICommonListItemView? = null

    override fun loadData() {
        super.loadData()
        // The value is treated as bytes and divided by 1024 twice to get a megabyte label. Zero or
        // negative shows "0MB", and a null emission fails at the non-null assertion.
        settingViewModel.loadCacheSize().observe(this) {
            clearCacheItem?.setDetailText(
                if (it!! <= 0) {
                    "0MB"
                } else {
                    "${it / 1024 / 1024}MB"
                }
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Results fetched in onResume arrive here; updateEmailState both caches and renders them.
        emailViewModel.emailStateLiveData.observe(this) {
            updateEmailState(it)
        }
    }

    override fun initViews() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        // The same 64dp value is passed to every createItemView call below.
        val size = ScreenUtils.dpToPx(64f)

        val themeItem = binding.topGroupList.createItemView(
            ResourceUtils.getDrawable(R.drawable.setting_skin_ic),
            ResourceUtils.getString(R.string.setting_theme_skin),
            null,
            1,
            size
        )
        themeItem.styleItem()

        val clearCacheItem = binding.topGroupList.createItemView(
            ResourceUtils.getDrawable(R.drawable.setting_clear_cache_ic),
            ResourceUtils.getString(R.string.setting_clear_cache),
            "0MB",
            1,
            size
        )
        clearCacheItem.styleItem()
        // The local stays captured by the clear-cache dialog, and the field lets the loadData
        // observer update the same row.
        this.clearCacheItem = clearCacheItem

        val blackListItem = binding.topGroupList.createItemView(
            ResourceUtils.getDrawable(R.drawable.setting_black_list_ic),
            ResourceUtils.getString(R.string.setting_black_list),
            null,
            1,
            size
        )
        blackListItem.styleItem()

        val policyItem = binding.topGroupList.createItemView(
            ResourceUtils.getDrawable(R.drawable.setting_policy_ic),
            ResourceUtils.getString(R.string.setting_policy),
            null,
            1,
            size
        )
        policyItem.styleItem()

        val versionItem = binding.topGroupList.createItemView(
            ResourceUtils.getDrawable(R.drawable.setting_version_ic),
            ResourceUtils.getString(R.string.setting_current_version),
            "" + AppVersionInfo.versionName(),
            0,
            size
        )
        versionItem.styleItem()

        val uploadLogItem = binding.topGroupList.createItemView(
            ResourceUtils.getDrawable(R.drawable.setting_upload_ic),
            ResourceUtils.getString(R.string.setting_upload_log),
            null,
            1,
            size
        )
        uploadLogItem.styleItem()

        val regionItem = binding.topGroupList.createItemView(
            ResourceUtils.getDrawable(R.drawable.setting_region_ic),
            ResourceUtils.getString(R.string.setting_change_region),
            null,
            1,
            size
        )
        regionItem.styleItem()

        val otherItem = binding.topGroupList.createItemView(
            ResourceUtils.getDrawable(R.drawable.setting_other_ic),
            ResourceUtils.getString(com.lanlatix.weparty.R.string.common_other),
            null,
            1,
            size
        )
        otherItem.styleItem()

        val outItem = binding.bottomGroupList.createItemView(
            ResourceUtils.getDrawable(R.drawable.setting_signout_ic),
            ResourceUtils.getString(R.string.setting_sign_out),
            null,
            1,
            size
        )
        outItem.styleItem()

        // Created last but added to the section first, so row order follows the addItemView calls,
        // not creation order.
        emailItem = binding.topGroupList.createItemView(
            ResourceUtils.getDrawable(R.drawable.setting_email_ic),
            ResourceUtils.getString(R.string.setting_email_bind),
            null,
            1,
            size
        )
        emailItem!!.styleItem()
        // ConstraintSet links views by id, so the email row and the indicator both need generated
        // ids before updateEmailState connects them.
        emailItem?.id = View.generateViewId()
        // One indicator image is created here and reused; updateEmailState only attaches or
        // detaches it.
        stateImg = AppCompatImageView(this)
        stateImg.id = View.generateViewId()
        stateImg.setImageResource(R.drawable.setting_email_state_unbind)

        // 24dp left-icon size shared by both sections.
        val p = ScreenUtils.dpToPx(24f)
        val topSection = QMUIGroupListView.newSection(this)
        topSection.setLeftIconSize(p, p)

        topSection.addItemView(emailItem) {
            // Reads the cached JSON directly. With no cache or no status, the route gets false for
            // the bind flag and a null email.
            var state: EmailState? = fromJson<EmailState>(SettingPref.emailStr, EmailState::class.java)
            Router.navigate(this, "/account/email/unbind")
                .withBoolean("email_bind_state", state?.status == true)
                .withString("email_bind_email", state?.mailAccount)
                .start()
        }
        topSection.addItemView(clearCacheItem) {
            // Only the positive button clears anything: it posts the toast, clears the cache,
            // releases WebModule and sets the label to "0MB" without asking for the size again.
            CommonDialog.CommonDialogBuilder()
                .setMessage(ResourceUtils.getString(R.string.setting_clear_cache_tip))
                .setPositiveListener {
                    ToastHelper.postToastRes(R.string.setting_clear_cache_success, 0)
                    settingViewModel.clearCache()
                    WebModule.release()
                    clearCacheItem.setDetailText("0MB")
                }
                // 按外部点击
                .setCancelable(true)
                .build()
                .show(supportFragmentManager, "clearCacheDialog")
            // Reported on every tap, before the user picks a dialog button.
            SettingStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                params().button(SettingStatEvent.Btn.CLEAR_CACHE)
            }.report()
        }
        topSection.addItemView(blackListItem) {
            Router.navigate(this, "/blacklist").start()
            SettingStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                params().button(SettingStatEvent.Btn.BLACK_LIST)
            }.report()
        }
        topSection.addItemView(policyItem) {
            Router.navigate(this, "/web/full_screen")
                .withString("extra_url", UrlConfig.policiesUrl)
                .start()
            SettingStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                params().button(SettingStatEvent.Btn.POLICY)
            }.report()
        }
        // The version row is listed with a no-op click handler.
        topSection.addItemView(versionItem) {}
        topSection.addItemView(otherItem) {
            Router.navigate(this, "/setting_other").start()
        }
        topSection.addItemView(uploadLogItem) {
            uploadLog()
            SettingStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                params().button(SettingStatEvent.Btn.UPLOAD_LOG)
            }.report()
        }

        // Only super admins and officials can change the region.
        val selfRole = ProfileModule.getSelfUserInfo()?.role
        // For any other role the region row is still created but never added, so it does not
        // appear.
        if (selfRole == UserRole.SUPER_ADMIN.role || selfRole == UserRole.OFFICIAL.role) {
            topSection.addItemView(regionItem) {
                Router.navigate(this, "/officialChangeRegion").start()
                SettingStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                    params().button(SettingStatEvent.Btn.CHANGE_REGION)
                }.report()
            }
        }

        // Turns off the default titles and title-based spacing so the section adds no header.
        topSection.setUseDefaultTitleIfNone(false)
            .setUseTitleViewForSectionSpace(false)
            .addTo(binding.topGroupList)

        val signOutSection = QMUIGroupListView.newSection(this)
        signOutSection.setLeftIconSize(p, p)

        // The tap is reported first. The OK and CANCEL dialog stats are reported only from the
        // matching buttons, and logout runs only on OK.
        signOutSection.addItemView(outItem) {
            SettingStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                params().button(SettingStatEvent.Btn.SIGN_OUT)
            }.report()
            CommonDialog.CommonDialogBuilder()
                .setMessage(ResourceUtils.getString(R.string.setting_signout_tip))
                .setPositiveListener {
                    DialogStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                        params().button(CommonEventValue.DialogButton.OK)
                    }.report()
                    AccountModule.logout()
                }
                .setNegativeListener {
                    DialogStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                        params().button(CommonEventValue.DialogButton.CANCEL)
                    }.report()
                }
                // 按外部点击
                .setCancelable(true)
                .build()
                .show(supportFragmentManager, "SignOutDialog")
        }
        signOutSection.setUseDefaultTitleIfNone(false)
            .setUseTitleViewForSectionSpace(false)
            .addTo(binding.bottomGroupList)
    }

    /**
     * Runs on every resume, so the indicator reflects whatever state is cached at that moment.
     */
    override fun onResume() {
        super.onResume()
        // With nothing cached, the state is fetched for the current uid and arrives later through
        // the emailStateLiveData observer.
        if (SettingPref.emailStr.isNullOrEmpty()) {
            emailViewModel.fetchEmailState(ProfileModule.getCurrentUid())
        } else {
            updateEmailState(
                try {
                    // Cached JSON is parsed locally instead of fetched; a parse failure logs and
                    // passes null, which updateEmailState treats as unbound.
                    gson().fromJson(
                        SettingPref.emailStr,
                        object : TypeToken<EmailState?>() {}.type
                    )
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            )
        }
    }

    /**
     * Applied to every row so all titles share the same 14sp medium-weight text.
     */
    private fun QMUICommonListItemView.styleItem() {
        this.textView.textSize = 14f
        this.textView.setFontWeight(CustomFontWeight.Medium)
    }

    /**
     * Assigned in initViews. updateEmailState reaches it only through safe calls on emailItem, and
     * those calls do not evaluate it while emailItem is null.
     */
    lateinit var stateImg: AppCompatImageView

    @SuppressLint("ResourceType")
    fun updateEmailState(emailState: EmailState?) {
        SettingPref.emailStr = emailState.toJson() ?: ""
        val status = emailState?.status ?: false
        when {
            // Bound: hide the unbound indicator
            emailItem?.indexOfChild(stateImg) != -1 && status -> {
                emailItem?.removeView(stateImg)
            }

            // Not bound: show the unbound indicator at the item's end
            !status -> {
                // Guards against adding the same child twice when unbound state is reported
                // repeatedly.
                if (emailItem?.indexOfChild(stateImg) != -1) return
                emailItem?.addView(stateImg)
                emailItem?.let { emailItem ->
                    ConstraintSet().apply {
                        this.clone(emailItem)
                        // Wrap-content params are set before applyTo so the image keeps its own
                        // drawable size.
                        stateImg.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Linking both top and bottom to the row's edges centers the indicator
                        // vertically.
                        this.connect(
                            stateImg.id, ConstraintSet.TOP, emailItem.id,
                            ConstraintSet.TOP, 0
                        )
                        this.connect(
                            stateImg.id, ConstraintSet.BOTTOM, emailItem.id,
                            ConstraintSet.BOTTOM, 0
                        )
                        // Pins the indicator's end 24dp inside the row's end edge.
                        this.connect(
                            stateImg.id,
                            ConstraintSet.END,
                            emailItem.id,
                            ConstraintSet.END,
                            24.dpToPx()
                        )
                    }.applyTo(emailItem)
                }
            }
        }
    }

    private fun uploadLog() {
        // Each tap shows the loading view and observes a fresh LiveData; the loading view is
        // dismissed on the first result. Any result other than Result.Success, including errors,
        // shows the failure toast.
        showLoading()
        logViewModel.uploadLog(UploadLogType.FIVE_DAY).observe(this) {
            dismissLoading()
            if (it is Result.Success) {
                ToastHelper.postToastRes(R.string.setting_upload_success, 0)
            } else {
                ToastHelper.postToastRes(R.string.setting_upload_failed, 0)
            }
        }
    }
}
