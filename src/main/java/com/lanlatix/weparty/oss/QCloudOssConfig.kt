package com.lanlatix.weparty.oss

import com.lanlatix.frame.oss.tencent.QCloudOssSettings
import com.lanlatix.weparty.module.account.AccountModule

/**
 * The app's resource storage: the system bucket's accelerated host, reached with the user's
 * session token.
 */
class QCloudOssConfig : QCloudOssSettings {
    override fun getResourceHost(): String = "https://system-b.cos.accelerate.example"

    override fun getToken(): String = AccountModule.getToken()
}
