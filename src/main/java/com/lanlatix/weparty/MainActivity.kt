/*
 * Decides where each launch or new intent leads. onPreInit prepares the window and layout and
 * calls dispatchIntent with ON_CREATE, and onIntentReceived calls it with ON_NEW_INTENT. A
 * logged-out user is sent to /login and one who must register to /register, and the activity then
 * finishes. Otherwise HomeFragment is shown, and a deeplink not aimed at /main is passed to
 * Router, which sets hasRouted and turns off isDeeplinkEnabled. initExtras does per-user setup
 * only for logged-in accounts.
 */
package com.lanlatix.weparty

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.push.manager.pushService
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.router.manager.deeplinkRouterManager
import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.attribution.AttributionModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.module.webview.WebModule
import com.lanlatix.weparty.push.NotificationUtil
import com.lanlatix.weparty.stat.DecorView
import com.lanlatix.weparty.stat.manager.serveReportManager
import com.lanlatix.weparty.storage.AppPref
import com.lanlatix.weparty.ui.home.HomeFragment
import com.lanlatix.weparty.update.updateManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MainActivity : BaseActivity() {
    companion object {}

    /**
     * Tells dispatchIntent which entry point called it; only ON_CREATE asks for notification
     * permission.
     */
    enum class DispatchFrom {
        ON_CREATE,
        ON_NEW_INTENT
    }

    /**
     * Set to true once dispatchIntent forwards a deeplink; nothing here sets it back, so
     * isDeeplinkEnabled stays false from then on.
     */
    var hasRouted = false

    override fun onPreInit() {
        super.onPreInit()
        window.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(R.color.white)))
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(R.layout.activity_main)
        // Comes after setContentView because initContent places HomeFragment into R.id.fl_content
        // from activity_main.
        dispatchIntent(intent, DispatchFrom.ON_CREATE)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the screen checks for updates
        // again.
        updateManager.checkUpdate(this)
    }

    override fun isDeeplinkEnabled(): Boolean {
        return !hasRouted
    }

    override fun handleSubPageIntent(intent: Intent?) {
        // Only the /new_user sub page is handled here. It stores the invite flag and the code, or
        // an empty string when that extra is absent. It also stores a team flag that is true only
        // for the exact text "true". Any other intent, null included, goes to the base class.
        if (intent != null && intent.getStringExtra("sub_page") == "/new_user") {
            val pref = AppPref
            pref.hasNewUserInvite = true
            val inviteCode = intent.getStringExtra("invite_code") ?: ""
            val isTeamInvite = intent.getStringExtra("is_team_invite") == "true"
            pref.newUserInviteCode = inviteCode
            pref.isTeamInvite = isTeamInvite
        } else {
            super.handleSubPageIntent(intent)
        }
    }

    private fun initContent() {
        showHomeFragment()
        return
    }

    fun showHomeFragment() {
        val previousFragment = supportFragmentManager.findFragmentByTag("HomeFragment") as? HomeFragment
        // An existing HomeFragment found by tag is reused; if it is detached, the method returns
        // with no transaction and no DecorView call.
        if (previousFragment != null && previousFragment.isDetached) {
            return
        }
        val fragment = previousFragment ?: HomeFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, fragment, "HomeFragment")
            .commitAllowingStateLoss()
        DecorView.onHomeFragmentAdded()
    }

    override fun shouldInitialize(): Boolean {
        // When this activity is not its task's root it finishes itself and returns false.
        return if (!isTaskRoot) {
            finish()
            false
        } else true
    }

    override fun initExtras() {
        super.initExtras()
        DecorView.onAppInit(false)
        WebModule.initWebView()

        serveReportManager.init()
        var accountModule = AccountModule
        // Per-user setup runs only for a logged-in account.
        if (accountModule.isLoggedIn()) {
            accountModule.initAfterLogin()
            AttributionModule.pause()
            BaseStatEvent.setUserId(ProfileModule.getCurrentUid())
            ShareModule.reset()
            pushService.bindUser()
            serveReportManager.onLogin()
            Firebase.crashlytics.setUserId(accountModule.getUid().toString())

            Firebase.crashlytics.setCustomKeys {
                key("uid", AccountModule.getUid())
                key("BuildType", "release")
                key("IS_RELEASE", true)
                // Falls back to an empty string when no current activity name is available.
                key("curActivity", AppUtil.currentActivityName() ?: "")
            }
        }
    }

    override fun onIntentReceived(intent: Intent?) {
        super.onIntentReceived(intent)
        dispatchIntent(intent, DispatchFrom.ON_NEW_INTENT)
    }

    fun dispatchIntent(intent: Intent?, from: DispatchFrom) {
        // Read before the checks; it is null when the intent or the extra is missing.
        val dp = intent?.getStringExtra(deeplinkRouterManager().deeplinkKey())
        // Login is checked before registration, so a logged-out user goes to /login even when
        // needRegister is set. The original extras, or an empty Bundle, are carried along, and
        // finish plus return keep this screen from loading home content.
        if (needsLogin()) {
            Router.navigateWithObs(this, "/login")
                .withBundle(intent?.extras ?: Bundle())
                .start()
            finish()
            return
        } else if (needsRegister()) {
            // 如果已经登录，并且未注册，跳转到注册页
            Router.navigateWithObs(this, "/register")
                .withBundle(intent?.extras ?: Bundle())
                .start()
            finish()
            return
        }
        // Runs on every dispatch that passes both checks, new intents included.
        initContent()
        if (from == DispatchFrom.ON_CREATE) {
            NotificationUtil.requestPermissionIfNeeded(this)
        }
        intent ?: return

        // Only a non-empty deeplink that does not start with the /main deeplink is routed. A
        // missing value, an empty one or one for /main leaves only the home content.
        if ((dp != null) && dp.isNotEmpty() && !dp.startsWith(Router.buildDeeplink(
                "/main"
            ))
        ) {
            // 但凡是进行路由的都不会处理 deeplink 协议，记录状态已经进行路由了
            hasRouted = true
            Router.navigateWithObs(this, dp)
                .withIntent(intent)
                .start()
        }
    }

    fun needsLogin(): Boolean {
        return !AccountModule.isLoggedIn()
    }

    fun needsRegister(): Boolean {
        return AppPref.needRegister
    }
}
