package com.lanlatix.weparty.share.manager

import com.lanlatix.frame.share.ShareCallback2
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.share.datasource.local.ShareLocalService
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.gamingservices.sss55SSsS5_2.sSSSSSs_2
import java.lang.ref.WeakReference
import holder.TextHolder

class ShareManager : GlobalConfigListener {

    init {
        getGlobalConfigManager().removeConfigListener(GlobalConfigType.GLOBAL_SHARE_DYNAMIC_LINK_PREFIX, this)
        // Applies a config list that is already loaded as soon as the manager is constructed.
        val list = getGlobalConfigManager().getConfigList(GlobalConfigType.GLOBAL_SHARE_DYNAMIC_LINK_PREFIX)
        if (list != null) {
            onConfigGet(GlobalConfigType.GLOBAL_SHARE_DYNAMIC_LINK_PREFIX, list)
        }
    }

    /**
     * Only the first entry of the list is used; any further entries are ignored.
     */
    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        if (configType == GlobalConfigType.GLOBAL_SHARE_DYNAMIC_LINK_PREFIX) {
            val linkPrefix = config.firstOrNull()
            // A missing or empty first entry falls back to the same default as the stored
            // preference, so the prefix is never set blank.
            if (linkPrefix.isNullOrEmpty()) {
                ShareLocalService.dynamicLinkPrefix = "https://dynamic-link.example"
            } else {
                ShareLocalService.dynamicLinkPrefix = linkPrefix
            }
        }
    }


    /**
     * Held weakly so a pending share does not keep the caller alive; it is cleared after any
     * outcome, so each registered callback fires at most once.
     */
    private var callbackRef: WeakReference<ShareCallback2>? = null

    private val callbackManager: Lazy<CallbackManager> = lazy {
        CallbackManager.Factory.create()
    }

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

    private val fbGamingCallback = object : FacebookCallback<sSSSSSs_2> {
        override fun onCancel() {
            callbackRef?.get()?.onShareCancel()
            callbackRef = null
        }

        override fun onError(error: FacebookException) {
            callbackRef?.get()?.let { it.onShareFail(ShareChannel.FB) }
            callbackRef = null
        }

        override fun onSuccess(result: sSSSSSs_2) {
            callbackRef?.get()?.let { it.onShareSuccess(ShareChannel.FB) }
            callbackRef = null
        }
    }

}
