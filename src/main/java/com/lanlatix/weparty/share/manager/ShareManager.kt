/*
 * Keeps the stored dynamic link prefix in step with global config and builds share links from it.
 * At construction the manager registers for the prefix config and applies any list already held,
 * and an empty or missing value resets the prefix to the default. shareLink reads that prefix each
 * time it is called. Two Facebook callbacks pass cancel, error and success on to the
 * ShareResultCallback held in callbackRef, then drop the reference.
 */
package com.lanlatix.weparty.share.manager

import android.app.Activity
import android.net.Uri
import platform.ApiResult

import com.lanlatix.frame.share.ShareResultCallback
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.share.datasource.local.ShareLocalService
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.gamingservices.GameRequestDialog
import java.lang.ref.WeakReference
import holder.TextHolder

class ShareManager : GlobalConfigListener {

    init {
        // Registering comes before reading the current list, so the prefix is set even when the
        // config arrived before this manager existed.
        getGlobalConfigManager().addConfigListener(GlobalConfigType.GLOBAL_SHARE_DYNAMIC_LINK_PREFIX, this)
        val list = getGlobalConfigManager().getConfigList(GlobalConfigType.GLOBAL_SHARE_DYNAMIC_LINK_PREFIX)
        if (list != null) {
            onConfigGet(GlobalConfigType.GLOBAL_SHARE_DYNAMIC_LINK_PREFIX, list)
        }
    }

    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        if (configType == GlobalConfigType.GLOBAL_SHARE_DYNAMIC_LINK_PREFIX) {
            // Only the first entry counts: ["a","b"] stores "a", and an empty list gives null and
            // so the default.
            val linkPrefix = config.firstOrNull()
            if (linkPrefix.isNullOrEmpty()) {
                ShareLocalService.dynamicLinkPrefix = "https://dynamic-link.example"
            } else {
                ShareLocalService.dynamicLinkPrefix = linkPrefix
            }
        }
    }


    /**
     * The share link to [deeplink]: the dynamic link prefix with the deeplink, the preview's title,
     * text and image, and where it was shared from as its query (a dynamic link's long form).
     */
    fun shareLink(activity: Activity, source: String, deeplink: String, title: String, desc: String, imageUrl: String, sourceCode: Int): ApiResult<String> {
        val link = Uri.parse(ShareLocalService.dynamicLinkPrefix).buildUpon()
            .appendQueryParameter("link", deeplink)
            .appendQueryParameter("st", title)
            .appendQueryParameter("sd", desc)
            .appendQueryParameter("si", imageUrl)
            .appendQueryParameter("utm_source", source)
            .appendQueryParameter("utm_medium", sourceCode.toString())
            .build().toString()
        // No failure path exists here; the result is Success for any input.
        return ApiResult.Success(link)
    }

    /**
     * Weak, so a pending share does not keep the caller alive; null means no one is waiting for a
     * result.
     */
    private var callbackRef: WeakReference<ShareResultCallback>? = null

    /**
     * The CallbackManager is created only on first access.
     */
    private val callbackManager: Lazy<CallbackManager> = lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Each outcome is reported at most once, since the reference is cleared afterwards; errors are
     * reported only as an FB failure, without the exception.
     */
    private val fbShareCallback = object : FacebookCallback<TextHolder> {
        override fun onCancel() {
            callbackRef?.get()?.onShareCancel()
            callbackRef = null
        }

        override fun onError(error: FacebookException) {
            callbackRef?.get()?.let { it.onShareFail(ShareChannel.FB) }
            callbackRef = null
        }

        override fun onSuccess(result: TextHolder) {
            callbackRef?.get()?.let { it.onShareSuccess(ShareChannel.FB) }
            callbackRef = null
        }
    }

    /**
     * Gives game request dialog results the same handling as shares, all under the FB channel.
     */
    private val fbGamingCallback = object : FacebookCallback<GameRequestDialog.Result> {
        override fun onCancel() {
            callbackRef?.get()?.onShareCancel()
            callbackRef = null
        }

        override fun onError(error: FacebookException) {
            callbackRef?.get()?.let { it.onShareFail(ShareChannel.FB) }
            callbackRef = null
        }

        override fun onSuccess(result: GameRequestDialog.Result) {
            callbackRef?.get()?.let { it.onShareSuccess(ShareChannel.FB) }
            callbackRef = null
        }
    }

}
