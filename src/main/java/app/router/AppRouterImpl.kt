/*
 * Supplies RouterConfig with app-specific values: fixed route strings, the top activity and its
 * web URL, login state, and handling of push and share intents. Push intents are parsed by the
 * push service both in pushClassId and in handlePushIntent, which sends a click statistic. Share
 * intents go through the share manager, and its resulting URI is reworked before the caller's
 * callback receives it.
 */
package app.router

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.lanlatix.frame.push.manager.getPushService
import com.lanlatix.frame.router.manager.RouterConfig
import com.lanlatix.frame.share.ShareCallback
import com.lanlatix.frame.share.getShareManager
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.MainActivity
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.push.PushStatEvent

import java.net.URLDecoder

import webview.host.WebViewHost

class AppRouterImpl : RouterConfig {

    override fun dispatchPathKey(): String {
        return "key_dispatch_path"
    }

    override fun mainRoute(): String {
        return "/main"
    }

    override fun roomRoute(): String {
        return "/room"
    }

    override fun mainPath(): String {
        return "/main"
    }

    override fun currentActivity(): Activity? {
        return AppUtil.getTopActivity()
    }

    override fun currentWebUrl(): String {
        // Only a WebViewHost on top yields a URL; any other activity, or none, gives an empty
        // string.
        val activity = AppUtil.getTopActivity()
        if (activity == null) return ""
        return when (activity) {
            is WebViewHost -> activity.url().orEmpty()
            else -> ""
        }
    }

    override fun pushClassId(intent: Intent): Long? {
        val info = getPushService().parsePushData(intent)
        return info?.classId
    }

    override fun appleAuthUrl(): String {
        return "https://web.voiceapp.example/web/voiceapp-auth/apple"
    }

    override fun isLoggedIn(): Boolean {
        return AccountModule.isLoggedIn()
    }

    override fun handleShare(intent: Intent, callback: (uri: Uri?) -> Unit) {
        getShareManager().handleShareIntent(intent, object : ShareCallback {
            override fun onResult(uri: Uri?) {
                val scheme = uri?.scheme.orEmpty()
                val host = uri?.host.orEmpty()

                // For an http or https URI on host voiceapp.example, the real target sits
                // URL-encoded in its link query parameter, so link=%2Froom%3Fid%3D5 becomes
                // /room?id=5; if that parameter is absent, data is null instead of falling back to
                // intent.data.
                val data: Uri? = if (scheme.startsWith("http") && host == "voiceapp.example") {
                    // 域名匹配
                    uri?.getQueryParameter("link")?.let {
                        Uri.parse(URLDecoder.decode(it, "UTF-8"))
                    }
                } else {
                    // 域名未匹配
                    intent.data
                }
                callback.invoke(data)
            }
        })
    }

    override fun hasMainActivity(): Boolean {
        // Matches by substring, so any listed activity name containing MainActivity's class name
        // counts.
        AppUtil.getActivityNames().forEach {
            if (it.contains(MainActivity::class.java.name)) {
                return true
            }
        }
        return false
    }

    override fun handlePushIntent(intent: Intent) {
        // Push data that fails to parse ends here, and no statistic is sent.
        val userPushInfo = getPushService().parsePushData(intent) ?: return
        val pushStatEvent = PushStatEvent(PushStatEvent.Action.CLICK)
        pushStatEvent.selectLabels.setValue(userPushInfo.selectLabels.toString())
        pushStatEvent.classId.setValue(userPushInfo.classId.toString())
        pushStatEvent.send()
    }

}
