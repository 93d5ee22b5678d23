/*
 * Listener told which SkinGoodInfo was selected.
 */
package app.skin

import com.lanlatix.weparty.module.skin.data.SkinGoodInfo

interface SkinGoodListener {
    fun onSkinSelected(skinGoodInfo: SkinGoodInfo)
}
