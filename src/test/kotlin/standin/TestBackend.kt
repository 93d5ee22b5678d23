package standin

import com.lanlatix.weparty.debug.DebugPrefs

/**
 * The backend stand-in of the tests that reach it through the app's own settings (DebugPrefs):
 * one for the whole run, since the app's managers keep the HTTP and socket services they made first.
 */
object TestBackend {
    val backend by lazy { BackendStandIn().start() }

    /** Points the app's URL settings at the stand-in; DebugPrefs keeps them per signed-in user. */
    fun pointAppAtIt() {
        DebugPrefs.httpUrl = backend.httpUrl
        DebugPrefs.socketUrl = backend.socketUrl
    }
}
