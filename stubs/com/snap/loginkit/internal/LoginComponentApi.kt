// Stand-in for the parts of the Snap login kit that its copy in the tree names but does not hold
// (see com/snap/corekit/CoreKit.kt).
package com.snap.loginkit.internal

import com.snap.corekit.CoreServices
import com.snap.corekit.controller.LoginStateController
import com.snap.corekit.networking.AuthTokenManager
import login.callback.LoginController

interface LoginComponentApi {
    fun coreServices(): CoreServices
    fun loginController(): LoginController
}

/** The session's store and client, read when first needed. */
class LazyValue(val sessionStore: Any, val sessionClient: Any)

/** The login flow's token manager, state controller and metrics. */
class FragmentStateKt(val tokenManager: AuthTokenManager, val controller: LoginStateController, val metrics: LoginMetrics)
