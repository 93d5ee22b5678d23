/*
 * Contract for a share sheet that can be shown and reports results.
 */
package app.party.share

import androidx.fragment.app.FragmentManager
import com.lanlatix.frame.share.ShareResultCallback

interface ShareBottomDialog {
    fun show(fragmentManager: FragmentManager)
    fun setShareCallBack(shareCallBack: ShareResultCallback?)
}
