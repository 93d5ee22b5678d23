/*
 * Maps the account part's route paths to the activities they open. Router builds its route map
 * once, on first use, by loading each table class by name and copying its entries in module order,
 * so a later table that lists one of these paths replaces it.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.account.login.LoginActivity
import com.lanlatix.weparty.account.login.email.EmailActivity
import com.lanlatix.weparty.account.login.email.EmailGoogleLoginActivity
import com.lanlatix.weparty.account.login.email.EmailLoginActivity
import com.lanlatix.weparty.account.login.password.SetPasswordActivity
import com.lanlatix.weparty.account.login.phone.PhoneInputActivity
import com.lanlatix.weparty.account.login.verifycode.VerifyCodeActivity
import com.lanlatix.weparty.account.register.RegisterActivity
import com.lanlatix.weparty.country.SelectCountryActivity
import com.lanlatix.weparty.debug.DebugActivity

/**
 * Route table of the account part: login, register and the debug screen.
 */
class RouterInit_module_account : IRouterInit {

    /**
     * Both email paths open EmailActivity, so the path alone does not tell that activity which one
     * was asked for. Router copies these entries only once, so later changes here are not seen.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/login" to LoginActivity::class.java,
        "/register" to RegisterActivity::class.java,
        "/account/email/login" to EmailLoginActivity::class.java,
        "/account/email/google/login" to EmailGoogleLoginActivity::class.java,
        "/account/email/type" to EmailActivity::class.java,
        "/account/email/unbind" to EmailActivity::class.java,
        "/account/phone/input" to PhoneInputActivity::class.java,
        "/account/phone/verify_code" to VerifyCodeActivity::class.java,
        "/account/phone/set_password" to SetPasswordActivity::class.java,
        "/debug" to DebugActivity::class.java,
        "/room/select_room_list_country" to SelectCountryActivity::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
