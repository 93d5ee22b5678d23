/*
 * Fetches the routed web fragment, returning null unless it implements WebPageContainer.
 */
package com.lanlatix.weparty.module.webview

import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.Router

class WebFragmentRouter {
    fun getWebFragment(): WebPageContainer? {
        return (Router.RouterNavigator.getFragment("/web/fragment") as Fragment?) as? WebPageContainer
    }
}
