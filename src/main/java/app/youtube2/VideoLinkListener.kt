/*
 * Single-method contract for reacting to a clicked video link.
 */
package app.youtube2

interface VideoLinkListener {
    fun onVideoLinkClick(link: String)
}
