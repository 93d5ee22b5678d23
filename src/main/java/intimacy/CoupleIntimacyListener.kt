package intimacy

import com.lanlatix.weparty.couple.data.CoupleIntimacyNotify
import decor.DecorView

/** Hears the couple module's intimacy events of users on mic ([DecorView] is the type it registers). */
interface CoupleIntimacyListener : DecorView {
    override fun onIntimacyOnMic(notify: CoupleIntimacyNotify)
}
