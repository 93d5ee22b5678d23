// Stand-in for the SVGA player's log bridge (package logging; not served): passes to android.util.Log.
package logging

import android.util.Log

object LogBridge {
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
