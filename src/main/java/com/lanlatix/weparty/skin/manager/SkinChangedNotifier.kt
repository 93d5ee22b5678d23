/*
 * Forwards a skin refresh to the listener through its onSkinRefresh call.
 */
package com.lanlatix.weparty.skin.manager

import app.skin.SkinChangeListener

internal fun SkinChangeListener.notifySkinRefresh() {
    onSkinRefresh()
}
