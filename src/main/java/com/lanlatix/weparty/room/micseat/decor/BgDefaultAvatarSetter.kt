/*
 * Sets a NetworkImageView to the bundled default avatar drawable; as an object, one instance
 * serves every caller.
 */
package com.lanlatix.weparty.room.micseat.decor

import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R

internal object BgDefaultAvatarSetter : Function1<NetworkImageView, Unit> {
    override fun invoke(it: NetworkImageView) {
        it.setActualImageResource(R.drawable.common_default_avatar_ic)
    }
}
