package com.lanlatix.weparty.level

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource

/** Fills a level medal animation's text slot with its level ("Lv.12"); it has no images to give. */
class LevelUpgradeBadge(private val level: Int) : IFetchResource {
    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) = result(null)

    override fun fetchText(resource: Resource, result: (String?) -> Unit) = result("Lv.$level")

    override fun releaseResource(resources: List<Resource>) {
    }
}
