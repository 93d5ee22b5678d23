/*
 * Reports a Google login to GoogleStat using the application context.
 */
package app.googleservice.stat

import com.lanlatix.frame.googleservice.GoogleCallback
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.stat.GoogleStat

class StatGoogleCallback : GoogleCallback {
    override fun onLoggedIn() {
        GoogleStat.trackLogin(AppUtil.getAppContext())
    }
}
