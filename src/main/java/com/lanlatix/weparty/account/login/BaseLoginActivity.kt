package com.lanlatix.weparty.account.login

import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorRes
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.account.stat.AccountLoginStatEvent
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.storage.AppPref

/**
 * The base of the login screens: the hooks they fill in (router params, content, components,
 * title bar, send button) and the step after a login, which opens "/main" in a new task; the
 * main screen then sends a user without a gender to "/register".
 */
open class BaseLoginActivity : BaseActivity() {

    /** Where the login screen was opened from, from the "key_login_from" extra. */
    var loginFrom: String? = null

    /** The stat source of this screen's logins, from the "key_stat_source" extra. */
    var loginSource: AccountLoginStatEvent.Source? = null

    fun getStatSource(): AccountLoginStatEvent.Source? = loginSource

    fun loginStatSource(): AccountLoginStatEvent.Source? = loginSource

    fun loginType(): AccountLoginStatEvent.Source? = loginSource

    override fun onPreCreate() {
        super.onPreCreate()
        loginFrom = intent?.getStringExtra("key_login_from")
        loginSource = intent?.getSerializableExtra("key_stat_source") as? AccountLoginStatEvent.Source
            ?: AccountLoginStatEvent.Source.LOGIN
        injectParams()
        parseIntent()
        injectRouterParams()
        injectRouteParams()
    }

    /**
     * Runs after BaseActivity's own steps (initData among them, which the screens use to read
     * their router params), so each screen's views are set up with its params in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        initPasswordInput()
        createComps()
        setupTitleBar()
        initLoginWayComponent()
        handleInitialIntent()
        resetSendButton()
    }

    override fun onIntentReceived(intent: Intent?) {
        super.onIntentReceived(intent)
        handleNewIntent(intent)
    }

    fun hideLoading() = dismissLoading()

    open fun injectParams() {}

    open fun parseIntent() {}

    open fun injectRouterParams() {}

    open fun injectRouteParams() {}

    open fun initContentView() {}

    open fun initPasswordInput() {}

    open fun createComps() {}

    open fun setupTitleBar() {}

    open fun initLoginWayComponent() {}

    /** Reads the intent the screen was opened with; true when it was handled. */
    open fun handleInitialIntent(): Boolean = true

    open fun handleNewIntent(intent: Intent?) {}

    /** What Back does on a login screen: close it. */
    open fun onBackAction() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackAction()
    }

    /** Puts the verify-code send button in its first state. */
    open fun resetSendButton() {}

    fun setSystemBarColor(@ColorRes color: Int) {
        window.statusBarColor = ResourceUtils.getColor(color)
    }

    /**
     * The session is already stored by the login call. A user whose gender is not set still has
     * to register; "/main" starts in a new task so Back cannot return to the login screens.
     */
    fun onLoginSuccess(result: LoginResult, type: ThirdType, source: AccountLoginStatEvent.Source?) {
        AppPref.needRegister = Gender.fromValue(result.userInfo.gender) == Gender.NO_INIT
        Router.build(this, "/main")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .start()
        finish()
    }

    fun handleLoginResult(result: LoginResult, type: ThirdType, source: AccountLoginStatEvent.Source?) =
        onLoginSuccess(result, type, source)
}
