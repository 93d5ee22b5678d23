package com.lanlatix.weparty.account.login.auth

import com.lanlatix.weparty.account.login.data.ThirdType

/**
 * Hears how a third-party sign-in ended: a credential, an error (with the service's status code
 * when it gave one) or a cancel.
 */
interface LevelConfig {
    fun onSuccess(thirdType: ThirdType, token: String)

    fun onError(thirdType: ThirdType, message: String, code: Int?)

    fun onCancel(thirdType: ThirdType)
}
