package appconfig

import android.content.pm.ApplicationInfo
import com.lanlatix.frame.util.AppUtil
import env.EnvConfig

/**
 * The app's environment: a debug build is one whose manifest marks the application debuggable.
 */
class Config : EnvConfig {
    override fun isDebug(): Boolean {
        return (AppUtil.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
