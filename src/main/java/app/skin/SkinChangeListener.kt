/*
 * Listener, extending BaseListener, told when the skin should refresh.
 */
package app.skin

import com.lanlatix.frame.frame.BaseListener

interface SkinChangeListener : BaseListener {
    fun onSkinRefresh()
}
