/*
 * Sets a NetworkImageView to the drawable resource id given at construction.
 */
package com.lanlatix.weparty.room.micseat.decor

import com.lanlatix.frame.image.view.NetworkImageView

internal class BgResourceSetter(
    private val resId: Int
) : Function1<NetworkImageView, Unit> {
    override fun invoke(it: NetworkImageView) {
        it.setActualImageResource(resId)
    }
}
