/*
 * Shows the third-party sign-in screen. It builds rounded login buttons, and each button logs a
 * click stat, shows loading and hands its ThirdType to LoginViewModel.thirdLogin. The agreement
 * text gets two tappable terms that open web pages. Most work happens in hooks overridden from
 * BaseLoginActivity, each calling its super version first, except handleInitialIntent, which
 * handles invite extras before deferring. Invite extras from the first and later intents go to the
 * login manager, and kickReason, when set, picks the dialog or ban cleanup run on entry.
 */
package com.lanlatix.weparty.account.login

import android.content.Intent
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.deviceid.viewmodel.DeviceIdViewModel
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.ext.clicks
import com.lanlatix.frame.ext.throttleClicks
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.router.manager.deeplinkRouterManager
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.R as AccountR
import com.lanlatix.weparty.account.ban.banManager
import com.lanlatix.weparty.account.login.auth.GoogleLoginAuth
import com.lanlatix.weparty.account.login.component.LoginWayComp
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.account.login.viewmodel.LoginViewModel
import com.lanlatix.weparty.account.stat.AccountLoginStatEvent
import com.lanlatix.weparty.account.stat.AccountLoginStatHelper
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.commonui.widget.BaseClickSpan
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.constant.ProductFlavor
import com.lanlatix.weparty.debug.EnvironmentChecker
import com.lanlatix.weparty.module.account.data.UserKickReason
import com.lanlatix.weparty.stat.DeeplinkStat
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import databinding.ActivityLoginBinding
import env.AppEnv
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import app.level.log.ToastHelper
import app.url.UrlConfig
import viewext.setContinueClicksListenerDefaults
import app.ui.utils.setGone
import app.login.viewmodel.ViewModelFactory

/**
 * 第三方登录界面
 */
class LoginActivity : BaseLoginActivity() {

    /**
     * Inflated on first access with no locking, so it must only be touched from the main thread;
     * initViews relies on this access to build the view tree before setContentView.
     */
    private val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
       ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * Built through ViewModelFactory, while the device id model below uses the default factory.
     */
    private val loginViewModel by viewModels<LoginViewModel> { ViewModelFactory() }
    private val deviceIdViewModel by viewModels<DeviceIdViewModel>()

    /**
     * These three are read only by showKickReasonDialog and getThirdTypeLabel; this class never
     * assigns them itself, so they are still null unless something sets them before initData runs.
     */
    var loginType: String? = null
    var kickReason: Long? = null
    var banTarget: String? = null

    override fun initLoginWayComponent() {
        super.initLoginWayComponent()
        // Binds the extra login-way layout, whose appleLoginBtn initViews styles and wires below.
        LoginWayComp(this, binding.layoutLoginWay).attach()
    }

    override fun initViews() {
        super.initViews()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        setSystemBarColor(R.color.black)
        // 修改反馈按钮的marginTop（加上状态栏高度）
        val layoutParams = binding.feedbackText.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the feedback link below the status bar: with a 24 px status bar and dp(12f)
        // giving 36 px on a 3x screen, the top margin becomes 60 px.
        layoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this) + ScreenUtils.dp(12f)
        binding.feedbackText.layoutParams = layoutParams

        // 处理协议
        setupPrivacyText()
        // The HUAWEI button exists only in that flavor; other flavors hide it and never collect
        // its clicks.
        if (ProductFlavor.isHuawei()) {
            binding.huaweiLoginBtn.background = DrawableBuilder()
                .rectangle()
                .solidColor(ResourceUtils.getColor(R.color.black))
                .cornerRadius(ScreenUtils.dp(24f))
                .build()

            // The collector lives in lifecycleScope, so it is cancelled when the activity is
            // destroyed; clicks are throttled with a 1000 ms window to avoid starting two logins.
            lifecycleScope.launch {
                binding.huaweiLoginBtn.clicks().throttleClicks(1000L).collect {
                    loginWithType(ThirdType.HUAWEI)
                }
            }
        } else {
            binding.huaweiLoginBtn.setGone()
        }

        // The FB, GOOGLE and APPLE buttons follow the same pattern: a 24 dp rounded solid
        // background plus a throttled click collector calling loginWithType.
        binding.fbLoginBtn.background = DrawableBuilder()
            .rectangle()
            .solidColor(ResourceUtils.getColor(R.color.color_FF4285F4))
            .cornerRadius(ScreenUtils.dp(24f))
            .build()

        lifecycleScope.launch {
            binding.fbLoginBtn.clicks().throttleClicks(1000L).collect {
                loginWithType(ThirdType.FB)
            }
        }

        // Shared with debugBtn below, so both buttons use the same drawable instance.
        val greyDrawable = DrawableBuilder()
            .rectangle()
            .solidColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_btn_bg_follow_grey_normal))
            .cornerRadius(ScreenUtils.dp(24f))
            .build()
        binding.googleLoginBtn.background = greyDrawable

        lifecycleScope.launch {
            binding.googleLoginBtn.clicks().throttleClicks(1000L).collect {
                loginWithType(ThirdType.GOOGLE)
            }
        }

        binding.layoutLoginWay.appleLoginBtn.background = DrawableBuilder()
            .rectangle()
            .solidColor(ResourceUtils.getColor(R.color.black))
            .cornerRadius(ScreenUtils.dp(24f))
            .build()

        lifecycleScope.launch {
            binding.layoutLoginWay.appleLoginBtn.clicks().throttleClicks(1000L).collect {
                loginWithType(ThirdType.APPLE)
            }
        }

        // 调试按钮
        binding.debugBtn.background = greyDrawable

        // The debug login button and the debug entry use different checks: this one follows
        // EnvironmentChecker, the entry below follows AppEnv.isRelease.
        binding.debugBtn.visibility = if (EnvironmentChecker.isTestEnvironment()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.debugBtn.setOnClickListener {
            showLoading()
            loginViewModel.loginWithToken(ThirdType.FB, "")
        }

        binding.feedbackText.setOnClickListener {
            Router.navigate(this, "/feedback").start()
        }
        // Replaces all paint flags with underline only, so anti-aliasing is set again on the next
        // line.
        binding.feedbackText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.feedbackText.paint.isAntiAlias = true
        if (AppEnv.isRelease()) {
            binding.debugEntry.setVisibility(View.GONE)
        } else {
            binding.debugEntry.setVisibility(View.VISIBLE)
            binding.debugEntry.setOnClickListener {
                Router.navigate(this, "/debug").start()
            }
        }
        // copyDeviceId is reached only through the app icon's continue-clicks listener.
        binding.appIconIv.setContinueClicksListenerDefaults {
            copyDeviceId()
        }
    }

    /**
     * Logs the click with the button mapped from the type and the current stat source, then shows
     * loading before the view model starts the flow for this activity.
     */
    private fun loginWithType(type: ThirdType) {
        val event = AccountLoginStatEvent(CommonEventValue.Action.BTN_CLICK)
        event.btn.setValue(AccountLoginStatHelper.fromThirdType(type))
        event.source.setValue(getStatSource())
        event.send()
        showLoading()
        loginViewModel.thirdLogin(type, this)
    }

    override fun initData() {
        super.initData()
        reportDeeplinkIfPresent()
        // Runs after the deeplink report, so the kick dialog or ban cleanup happens when the
        // screen's data is first set up.
        showKickReasonDialog()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // On this event a GoogleLoginAuth with a null argument is asked to log in, loading is
        // hidden and the email-login page is opened.
        loginViewModel.googleEmailLoginEvent.observe(this) {
            GoogleLoginAuth(null).login(ThirdType.GOOGLE.value, this)
            hideLoading()
            Router.navigate(this, "/account/email/google/login").start()
        }
    }

    /**
     * Invite extras are passed on before the base class handles the intent, and the base result is
     * returned as is.
     */
    override fun handleInitialIntent(): Boolean {
        handleIntent(intent)
        return super.handleInitialIntent()
    }

    private fun handleIntent(intent: Intent?) {
        // Any of the three values may be null when the intent or extra is missing; they are logged
        // and forwarded unchanged.
        val inviteUidCode = intent?.getStringExtra("extra_invite_uid_code")
        val inviteRoomIdCode = intent?.getStringExtra("extra_invite_room_id_code")
        val shareScene = intent?.getStringExtra("share_scene")
        AppLogger.logInfoText(
            "tag_account_login",
            "handleIntent, inviteUidCode:$inviteUidCode, inviteRoomIdCode:$inviteRoomIdCode, shareScene:$shareScene"
        )
        loginManager().handleInvite(inviteUidCode, inviteRoomIdCode, shareScene)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from the feedback or agreement pages logs another
        // page show.
        val event = AccountLoginStatEvent(CommonEventValue.Action.SHOW)
        event.page.setValue(AccountLoginStatEvent.Page.SIGN_UP_LOG_IN)
        event.source.setValue(getStatSource())
        event.send()
    }

    override fun injectRouterParams() {
        super.injectRouterParams()
        Router.inject(this)
    }

    private fun reportDeeplinkIfPresent() {
        // Reports only when the deeplink key is present with a non-empty value.
        intent.getStringExtra(deeplinkRouterManager().deeplinkKey())?.let {
            if (it.isNotEmpty()) {
                DeeplinkStat.report(false)
            }
        }
    }

    /**
     * Finds each term inside the formatted tips and spans exactly its characters. For example, if
     * the tips read "Agree to Terms and Policy", Terms starts at 9 and gets span 9 to 14.
     * INCLUSIVE_EXCLUSIVE means text inserted at a term's start joins the span and text at its end
     * does not.
     */
    private fun setupPrivacyText() {
        // Without LinkMovementMethod the click spans would draw but never receive taps.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()

        val privacyPolicy = ResourceUtils.getString(AccountR.string.account_privacy_policy)
        val serviceTerms = ResourceUtils.getString(AccountR.string.account_service_terms)

        val agreementTips = ResourceUtils.getString(
            AccountR.string.account_user_agreement_tips,
            serviceTerms,
            privacyPolicy
        )
        val spannableString = SpannableStringBuilder(agreementTips)

        // indexOf gives the first occurrence, so a term that also appears earlier in the tips text
        // would be spanned there.
        val privacyPolicyIndex = agreementTips.indexOf(privacyPolicy)
        val serviceTermsIndex = agreementTips.indexOf(serviceTerms)

        spannableString.applySpan(
            object : BaseClickSpan(com.lanlatix.frame.style.R.color.color_functional_warning) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    // 导航到条款界面
                    Router.navigate(this@LoginActivity, "/web/full_screen")
                        .putString("extra_url", UrlConfig.serviceTermsUrl)
                        .start()
                }
            },
            serviceTermsIndex,
            serviceTermsIndex + serviceTerms.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.applySpan(
            object : BaseClickSpan(com.lanlatix.frame.style.R.color.color_functional_warning) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    // 导航到隐私政策界面
                    Router.navigate(this@LoginActivity, "/web/full_screen")
                        .putString("extra_url", UrlConfig.privacyPolicyUrl)
                        .start()
                }
            },
            privacyPolicyIndex,
            privacyPolicyIndex + privacyPolicy.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.privacyText.text = spannableString
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded so the view model can finish flows it started with this
        // activity.
        loginViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun handleNewIntent(intent: Intent?) {
        super.handleNewIntent(intent)
        // Copies the new extras into the stored intent so later reads of getIntent see them, then
        // processes the new intent's invites.
        if (intent != null) {
            intent.extras?.let {
                getIntent().putExtras(it)
            }
        }
        handleIntent(intent)
    }

    private fun copyDeviceId() {
        // Each call adds a new observer to the LiveData it returns; the Boolean result picks the
        // success or failure toast.
        deviceIdViewModel.copyDeviceIdToClipBoard(App.instance.deviceIdService).observe(this) {
            if (it) {
                ToastHelper.showToastRes(AccountR.string.account_copy_device_id_success)
            } else {
                ToastHelper.showToastRes(AccountR.string.account_copy_device_id_fail)
            }
        }
    }

    private fun showKickReasonDialog() {
        // A null kickReason means a normal entry, and nothing is shown.
        kickReason ?: return
        when (kickReason) {
            // Multipoint login shows a non-cancelable dialog whose message gets the login type
            // label twice.
            UserKickReason.REASON_KICK_ONLINE_BY_MULTIPOINT_LOGIN.value -> {
                val thirdTypeStr = getThirdTypeLabel(loginType)
                val msg = ResourceUtils.getString(AccountR.string.account_kick_off, thirdTypeStr, thirdTypeStr)
                val dialog = CommonDialog.CommonDialogBuilder()
                    .setMessage(msg)
                    .setCancelable(false)
                    .build()
                dialog.show(supportFragmentManager)
            }
            // A local block shows no dialog and only clears the ban record for banTarget.
            UserKickReason.REASON_LOCAL_KICK_BLOCK.value -> {
                // 账号被封禁
                banManager().clearBan(banTarget)
            }
            UserKickReason.REASON_LOCAL_KICK_TOKEN_EXPIRE.value -> {
                val dialog = CommonDialog.CommonDialogBuilder()
                    .setMessage(ResourceUtils.getString(AccountR.string.account_token_expire))
                    .setCancelable(false)
                    .build()
                dialog.show(supportFragmentManager)
            }
        }
    }

    /**
     * Compares against each ThirdType.value; APPLE and unknown or null types get no label.
     */
    private fun getThirdTypeLabel(thirdType: String?): String {
        return if (thirdType == ThirdType.FB.value) {
            ResourceUtils.getString(AccountR.string.account_fb)
        } else if (thirdType == ThirdType.GOOGLE.value) {
            ResourceUtils.getString(AccountR.string.account_google)
        } else if (thirdType == ThirdType.PHONE.value) {
            ResourceUtils.getString(AccountR.string.account_phone)
        } else if (thirdType == ThirdType.HUAWEI.value) {
            ResourceUtils.getString(AccountR.string.account_huawei)
        } else {
            ""
        }
    }
}
