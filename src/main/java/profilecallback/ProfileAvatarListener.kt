/*
 * Callback fired with the previous URL when an avatar changes.
 */
package profilecallback

interface ProfileAvatarListener {
    fun onAvatarUrlChanged(oldUrl: String)
}
