/*
 * Player listener whose openVideoLink does nothing unless a subclass overrides it.
 */
package app.youtube2

import com.lanlatix.weparty.youtube.view.YoutubePlayerListener

open class VideoLinkHandler : YoutubePlayerListener {

    open fun openVideoLink(link: String) {
    }
}
