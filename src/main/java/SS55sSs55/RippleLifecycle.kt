package SS55sSs55

import com.lanlatix.weparty.Ripple.RippleView

/** What a RippleView does as its owner's lifecycle moves: it pauses when paused and resumes after. */
internal class RippleLifecycle(private val view: RippleView) {
    fun onResume() = view.resume()

    fun onPause() = view.pause()
}
