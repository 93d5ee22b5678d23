/*
 * Wires the login screen's sign-in buttons to third-party authentication or to page routes, and
 * handles the outcome of each attempt. Facebook, Google, Apple and Snapchat taps report a click
 * event, show the host's loading indicator and call LoginViewModel.thirdLogin. Phone and email
 * taps only open a route. Results come back through loginResultLiveData, which closes the loading
 * indicator and then passes a success to the host, ignores a cancel, reroutes to Google email
 * login, or shows a toast. The host must forward onActivityResult here, or flows that return
 * through the activity never finish.
 */
package com.lanlatix.weparty.account.login.component

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.ext.clickFlow
import com.lanlatix.frame.ext.throttleFirst
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue.Action
import com.lanlatix.frame.util.isNetworkAvailable
import com.lanlatix.weparty.account.constant.AccountLoginAuthCancelError
import com.lanlatix.weparty.account.constant.AccountLoginAuthError
import com.lanlatix.weparty.account.login.BaseLoginActivity
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.account.login.viewmodel.LoginViewModel
import com.lanlatix.weparty.account.stat.AccountLoginStatEvent
import com.lanlatix.weparty.account.stat.getStatLoginType
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.constant.ProductFlavor
import com.lanlatix.weparty.module.common.network.data.ServerCode
import databinding.LoginWayBinding
import app.login.viewmodel.ViewModelFactory
import app.level.log.ToastHelper
import kotlinx.coroutines.launch
import platform.ApiResult as Rlt
import app.ui.utils.setGone
import app.ui.utils.setVisible

class LoginWayComp(lifecycleOwner: LifecycleOwner, val binding: LoginWayBinding) :
    ViewComponent(lifecycleOwner) {

    /**
     * One lazily created view model serves both thirdLogin calls and the result observer, so a
     * result is seen only by the component that started the login.
     */
    private val loginViewModel: LoginViewModel by viewModels { ViewModelFactory() }

    override fun onCreate() {
        super.onCreate()
        initViews()
        observeViewModel()
    }

    /**
     * Forwarding is required: without it the view model never receives the result and the loading
     * indicator stays up.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginViewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun initViews() {
        binding.phoneLogin.setGone()
        // Only the Snapchat button's visibility depends on the flavor; its click flow below is
        // collected either way.
        if (ProductFlavor.hideSnapchatLogin()) {
            binding.ivLoginSnap.setGone()
        } else {
            binding.ivLoginSnap.setVisible()
        }
        // Each collector runs in lifecycleScope, so it stops with the owner, and
        // throttleFirst(1000L) limits how often taps reach launchThirdLogin.
        lifecycleScope.launch {
            binding.fbLogin.clickFlow().throttleFirst(1000L).collect {
                launchThirdLogin(ThirdType.FB)
            }
        }
        lifecycleScope.launch {
            binding.googleLogin.clickFlow().throttleFirst(1000L).collect {
                launchThirdLogin(ThirdType.GOOGLE)
            }
        }
        binding.phoneLogin.setOnClickListener {
            hostActivity?.let { activity ->
                Router.build(activity, "/account/phone/input").start()
            }
        }
        lifecycleScope.launch {
            binding.appleLoginBtn.clickFlow().throttleFirst(1000L).collect {
                launchThirdLogin(ThirdType.APPLE)
            }
        }
        binding.emailLogin.setOnClickListener {
            hostActivity?.let { activity ->
                Router.build(activity, "/account/email/login").start()
            }
        }
        lifecycleScope.launch {
            binding.ivLoginSnap.clickFlow().throttleFirst(1000L).collect {
                launchThirdLogin(ThirdType.SNAPCHAT)
            }
        }
    }

    private fun observeViewModel() {
        // Loading is dismissed first for every result, including a user cancel, so no branch below
        // leaves the indicator showing.
        loginViewModel.loginResultLiveData.observe(this) { (type, authResult, isEmailBind) ->
            hostActivity?.let {
                (it as? BaseActivity)?.dismissLoading()
            }
            when (authResult) {
                is Rlt.Success -> {
                    val loginResult = authResult.data
                    (hostActivity as? BaseLoginActivity)?.onLoginSuccess(loginResult, type, isEmailBind)
                }

                is Rlt.Failure -> {
                    val error = authResult.error
                    // 用户取消登录
                    if (error is AccountLoginAuthCancelError) return@observe
                    // This server-code check runs before any type check, so it reroutes failures
                    // from every ThirdType, not only Google.
                    if (error.serverCode == ServerCode.GOOGLE_AUTHOR_FAILED.code) {
                        hostActivity?.let { activity ->
                            Router.build(activity, "/account/email/google/login").start()
                        }
                        return@observe
                    }
                    // The Google rule applies only while the network is available; offline Google
                    // errors fall through to the toast.
                    if (type == ThirdType.GOOGLE && error is AccountLoginAuthError && isNetworkAvailable()) {
                        // 状态码不是 7 和 0 时，跳转 Google 邮箱登录
                        val statusCode = error.statusCode
                        if (statusCode != 7 && statusCode != 0) {
                            hostActivity?.let { activity ->
                                Router.build(activity, "/account/email/google/login").start()
                            }
                        }
                        // Any Google auth error that got here returns without a toast, whether or
                        // not it navigated.
                        return@observe
                    }

                    // Reached for all remaining failures, such as non-auth errors or non-Google
                    // logins.
                    ToastHelper.showFailureResult(authResult)
                }
            }
        }
    }

    /**
     * With no host activity nothing happens: no stat event, no loading and no login call.
     */
    private fun launchThirdLogin(type: ThirdType) {
        hostActivity?.let { activity ->
            AccountLoginStatEvent(Action.BTN_CLICK).also {
                it.loginType.setValue(getStatLoginType(type))
                // The source is null when the host is not a BaseLoginActivity.
                it.source.setValue((hostActivity as? BaseLoginActivity)?.loginSource)
                it.reportNow()
            }
            (activity as? BaseActivity)?.showLoading()
            loginViewModel.thirdLogin(type, activity)
        }
    }

}
