/*
 * Collects share settings through chained setters, each returning this same builder, then build()
 * looks up a dialog fragment by route and writes the settings into its arguments under fixed keys.
 * Any string left unset is stored as null, and inRoom defaults to false.
 */
package app.party.share

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.share.ShareResultCallback

class ShareDialogBuilder {
    private var imageUrl: String? = null
    private var suffixText: String? = null
    private var inRoom = false
    private var deeplink: String? = null
    private var shareLink: String? = null
    private var text: String? = null
    private var source: String? = null
    private var shareCallback: ShareResultCallback? = null

    fun setSuffixText(text: String) = this.also {
        it.suffixText = text
    }

    fun setDeeplink(deeplink: String) = this.also {
        it.deeplink = deeplink
    }

    fun setText(text: String) = this.also {
        it.text = text
    }

    fun setImageUrl(url: String) = this.also {
        it.imageUrl = url
    }

    fun setInRoom(inRoom: Boolean) = this.also {
        it.inRoom = inRoom
    }

    fun setSource(source: String) = this.also {
        it.source = source
    }

    /**
     * The callback is not put in the Bundle; build() hands it over through setShareCallBack.
     */
    fun setShareCallback(callback: ShareResultCallback) = this.also {
        it.shareCallback = callback
    }

    fun setShareLink(shareLink: String) = this.also {
        it.shareLink = shareLink
    }

    fun build(): ShareBottomDialog? {
        // A null lookup skips the arguments and makes build() return null; a non-null fragment
        // that is not a DialogFragment makes this cast throw.
        val dialog = Router.RouterNavigator.getFragment("/share/bottom_share") as DialogFragment?
        dialog?.arguments = Bundle().apply {
            putString("extra_share_text", text)
            putString("extra_share_deeplink", deeplink)
            putString("extra_share_link", shareLink)
            putString("extra_share_source", source)
            putString("extra_share_image_url", imageUrl)
            putString("extra_share_suffix_text", suffixText)
            putBoolean("extra_share_in_room", inRoom)
        }
        // If the fragment does not implement ShareBottomDialog, build() returns null even though
        // its arguments were set.
        return (dialog as? ShareBottomDialog)?.also { shareBottomDialog ->
            shareBottomDialog.setShareCallBack(shareCallback)
        }
    }
}
