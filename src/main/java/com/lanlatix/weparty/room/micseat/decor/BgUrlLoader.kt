/*
 * Loads the given URL into a NetworkImageView, with the default avatar drawable as its progress
 * image while the URL loads.
 */
package com.lanlatix.weparty.room.micseat.decor

import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R

internal class BgUrlLoader(
    private val url: String
) : Function1<NetworkImageView, Unit> {
    override fun invoke(it: NetworkImageView) {
        it.setProgressBarImage(R.drawable.common_default_avatar_ic)
        it.setImageUrl(url)
    }
}
