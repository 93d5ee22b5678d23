/*
 * Shows an action dialog with a banner-size tip and an album action, and runs the caller's
 * onAlbumClick when the album action is tapped.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.lanlatix.weparty.commonui.dialogfragment.CommonTextActionDialog
import com.lanlatix.weparty.party.R

fun showUploadBannerDialog(fragmentManager: FragmentManager, onAlbumClick: () -> Unit) {
    val actionDialog = CommonTextActionDialog.Builder()
        .addTip(R.id.key_banner_size, R.string.party_banner_size, false)
        .addAction(R.id.key_album, R.string.party_album)
    // The listener is attached to the builder before build() and show(), under the fragment tag
    // UploadBannerDialog.
    actionDialog.setOnActionClickListener(object : CommonTextActionDialog.OnActionClickListener {
        override fun onActionClick(resId: Int) {
            when (resId) {
                // Clicks reporting any other id fall through and do nothing.
                R.id.key_album -> onAlbumClick()
            }
        }
    }).build().show(fragmentManager, "UploadBannerDialog")
}
