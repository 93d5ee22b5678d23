/*
 * A debug screen for viewing and overriding stored endpoint URLs, web page and allowed-host
 * settings, the request region and the account id. initViews fills the inputs from DebugPrefs,
 * AppPref and AccountLocalService and wires each button to a handler. Handlers read the current
 * input text, write it back to DebugPrefs or account state, and some then restart the process. The
 * environment switch rewrites the HTTP and socket URLs together and restarts. Region and log
 * actions make network calls whose results are shown as toasts.
 */
package com.lanlatix.weparty.debug

import retrofit2.http.POST
import retrofit2.http.Body
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.ActivityDebugBinding
import app.level.log.ToastHelper
import app.network.response.BaseResponse
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.log.viewmodel.LogViewModel
import com.lanlatix.weparty.module.account.AccountLocalService
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.network.HostConfig
import com.lanlatix.weparty.storage.AppPref
import com.google.gson.annotations.SerializedName
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import platform.ApiResult

class DebugActivity : BaseActivity() {

    /**
     * Built on first access, which happens in initViews on the main thread, so the lazy skips
     * synchronization.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) { ActivityDebugBinding.inflate(layoutInflater) }

    private val logViewModel by viewModels<LogViewModel>()

    /**
     * Resolved once when the activity is constructed; only onCountryCodeClick uses it.
     */
    private val regionApi = App.instance.networkService.getService(RegionApi::class.java)

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        binding.userInfo.text = "uid: ${AppPref.uid}"
        binding.httpUrl.setText(DebugPrefs.httpUrl)
        binding.socketUrl.setText(DebugPrefs.socketUrl)
        binding.webHttpUrl.setText(DebugPrefs.webHttpUrl)
        binding.fbAccount.setText(AccountLocalService.instance.accountId)
        binding.saveButton.setOnClickListener { onResetAllClick(it) }
        binding.logoutButton.setOnClickListener { onLogoutAccountClick(it) }
        binding.reluanchButton.setOnClickListener { onRelaunchClick(it) }
        binding.webGoButton.setOnClickListener { onSaveAndOpenClick(it) }
        binding.webWhiteHostAddBtn.setOnClickListener {  onSaveHostClick(it) }
        binding.reportLogButton.setOnClickListener { onReportLogClick(it) }
        binding.webChangeRegionButton.setOnClickListener { onCountryCodeClick(it) }
        // The test-account entry and the account label are shown only in the test environment, so
        // the switch dialog cannot be opened elsewhere.
        if (EnvironmentChecker.isTestEnvironment()) {
            binding.switchTestAccount.setVisible()
            binding.switchTestAccount.setOnClickListener {  onSwitchTestClick(it) }
            binding.accountText.text = AccountLocalService.instance.accountId
        } else binding.switchTestAccount.setGone()
        binding.switchEnvironment.setOnClickListener { onTestAccountClick(it) }
        // Set before the listener is attached on the next line, so showing the current state does
        // not trigger onEnvSwitchChanged and its URL rewrite and restart.
        binding.testCheckSwitch.isChecked = EnvironmentChecker.isTestEnvironment()
		binding.testCheckSwitch.setOnCheckedChangeListener { button, isChecked -> onEnvSwitchChanged(button, isChecked) }
		binding.webUrlEd.setText(DebugPrefs.webUrlEd)
        binding.webWhiteHostEd.setText(DebugPrefs.webWhiteHostEd)
        binding.webChangeRegionEd.setText(DebugPrefs.webChangeRegionEd)
    }

    // 保存网页链接并立即打开
    private fun onSaveAndOpenClick(view: View) {
        saveWsUrl()
        openFullScreenWeb()
    }

	private fun onSwitchTestClick(view: View) {
		// The dialog is created through its no-argument constructor and gets null arguments.
		val dialog = SwitchTestDialog::class.java.newInstance() as BaseDialogFragment
		dialog.setArguments(null)
		dialog.show(supportFragmentManager)
	}
    // 添加白名单域名并立即刷新
    private fun onSaveHostClick(view: View) {
        saveApiHost()
        applyHttpHost()
    }

    private fun onTestAccountClick(view: View) {
        // performClick toggles the switch and so fires its checked-change listener, making this
        // row behave like tapping the switch itself.
        binding.testCheckSwitch.performClick()
    }

    /**
     * Empty http, socket and account inputs are skipped and keep their stored values, while the
     * web gateway, web URL, white host and region inputs are stored even when empty; none of it
     * applies until the app restarts.
     */
    private fun onResetAllClick(view: View) {
        saveHttpUrl()
        saveUidOverride()
        saveGatewayHost()
        saveWsUrl()
        saveApiHost()
        saveNetworkOverride()
        saveAccountId()
        ToastHelper.showToastText("请杀死App重启")
    }

    // 重启App
    private fun onRelaunchClick(view: View) {
        // The clear-task flags leave the login screen as the only activity, and the current
        // process is then killed.
        val intent = Router.build(AppUtil.getContext(), "/login").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.go()
        Process.killProcess(Process.myPid())
    }

    // 修改网络请求country code并重启App
    private fun onCountryCodeClick(view: View) {
        val data = binding.webChangeRegionEd.text.toString()
        // The region text is persisted before the empty check, so an empty input is still stored.
        saveNetworkOverride()
        if (data.isEmpty()) {
            ToastHelper.showToastText("输入国家编码")
            return
        }
        // The request runs in lifecycleScope, so leaving the screen cancels it.
        lifecycleScope.launch {
            runCatching {
                regionApi.setRoomListRegion(ChangeRegionReq(data))
            }.onSuccess {
                // Only a ApiResult.Success restarts the app. Any other result is shown to the user,
                // and a thrown exception shows a null result.
                if (it is ApiResult.Success<*>) {
                    AppUtil.restartApp()
                } else {
                    ToastHelper.showResult(it)
                }
            }.onFailure {
                ToastHelper.showResult(null)
            }
        }
    }

    private fun onLogoutAccountClick(view: View) {
        AccountModule.logout()
    }

    private fun onReportLogClick(view: View) {
        reportLog()
    }

	private fun onEnvSwitchChanged(button: CompoundButton, isChecked: Boolean) {
		if (isChecked) {
			// The test environment uses plain http and ws on a fixed host.
			val host = "gateway-test.example"
			DebugPrefs.httpUrl = "http://$host/api/"
			DebugPrefs.socketUrl = "ws://$host/api/websocket"
		} else {
			val host = HostConfig.apiHosts[0]
			DebugPrefs.httpUrl = "https://$host/api/"
			DebugPrefs.socketUrl = "wss://$host/api/websocket"
		}
        // Network service state and the logged-in flag are reset before the restart so no session
        // carries across environments.
        App.instance.networkService.clear()
        AccountModule.setLoggedIn(false)
        AppUtil.restartApp()
        ToastHelper.showToastText("请杀死App或点击上面按钮重启")
    }

    private fun saveHttpUrl() {
        val httpUrl = binding.httpUrl.text.toString()
        if (httpUrl.isEmpty()) return
        DebugPrefs.httpUrl = httpUrl
    }

    private fun saveUidOverride() {
        val uid = binding.socketUrl.text.toString()
        if (uid.isEmpty()) return
        DebugPrefs.socketUrl = uid
    }

    private fun saveGatewayHost() {
        val gateway = binding.webHttpUrl.text.toString()
        DebugPrefs.webHttpUrl = gateway
        Uri.parse(gateway).host?.let {
            App.instance.jsBridgeManager.addAllowedHosts(listOf(it))
        }
    }

    private fun saveWsUrl() {
        DebugPrefs.webUrlEd = binding.webUrlEd.text.toString()
    }

    private fun saveApiHost() {
        DebugPrefs.webWhiteHostEd = binding.webWhiteHostEd.text.toString()
    }

    private fun saveNetworkOverride() {
        DebugPrefs.webChangeRegionEd = binding.webChangeRegionEd.text.toString()
    }

    private fun saveAccountId() {
        val accountId = binding.fbAccount.text.toString()
        if (accountId.isEmpty()) return
        AccountLocalService.instance.setAccountId(accountId)
    }

    /**
     * With an empty URL nothing opens; otherwise the text is passed unchanged as the "extra_url"
     * extra.
     */
    private fun openFullScreenWeb() {
        val wsValue = binding.webUrlEd.text.toString()
        if (wsValue.isEmpty()) return
        val intent = Router.build(this, "/web/full_screen").putExtra("extra_url", wsValue)
        intent.go()
    }

    /**
     * The whole input is added as a single host entry, without splitting.
     */
    private fun applyHttpHost() {
        val hosts = binding.webWhiteHostEd.text.toString()
        if (hosts.isEmpty()) return
        App.instance.jsBridgeManager.addAllowedHosts(listOf(hosts))
    }

    /**
     * Gson serializes this as a JSON object with one "region" field.
     */
    data class ChangeRegionReq(@SerializedName("region") val region: String)
    interface RegionApi {
        @POST("config/setRoomListRegion")
        suspend fun setRoomListRegion(@Body changeRegionReq: ChangeRegionReq): ApiResult<BaseResponse<Boolean>>
    }

    private fun reportLog() {
        // A uid that is empty or not a whole number makes the report do nothing, with no message.
        val uid = binding.logUidEt.text.toString().toLongOrNull() ?: return
        // Every value the returned data emits while the screen is active is shown as a toast.
        logViewModel.fetchLogs(uid).observe(this) {
            ToastHelper.showResult(it)
        }
    }
}
