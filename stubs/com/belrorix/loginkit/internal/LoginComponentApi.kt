// Stand-in for the parts of the Snap login kit that its copy in the tree names but does not hold
// (see com/belrorix/corekit/CoreKit.kt).
package com.belrorix.loginkit.internal

import com.belrorix.corekit.CoreServices
import com.belrorix.corekit.controller.LoginStateController
import com.belrorix.corekit.networking.AuthTokenManager
import login.callback.LoginController

interface LoginComponentApi {
    fun coreServices(): CoreServices
    fun loginController(): LoginController
}

/** The session's store and client, read when first needed. */
class LazyValue(val sessionStore: Any, val sessionClient: Any)

/** The login flow's token manager, state controller and metrics. */
class FragmentStateKt(val tokenManager: AuthTokenManager, val controller: LoginStateController, val metrics: LoginMetrics)
