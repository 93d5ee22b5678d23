/*
 * Supplies images and text to the animation player's mix resources by looking up each resource's
 * tag in two maps built from effect configs. Image tags load a bitmap at the config's pixel size,
 * text tags return the config value, and unknown tags yield null.
 */
package com.lanlatix.weparty.module.profile.decorate.data

import android.graphics.Bitmap
import com.lanlatix.frame.image.getImageService
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource

class AnimFetchResource(
    private val imageConfigs: HashMap<String, EffectExtraConfig>,
    private val textConfigs: HashMap<String, EffectExtraConfig>
) : IFetchResource {

    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        val config = imageConfigs[resource.tag]
        if (config != null) {
            // Loading is synchronous, so the callback runs before fetchImage returns.
            result.invoke(getImageService().getBitmapSync(config.value, config.sizePx, true))
        } else {
            result.invoke(null)
        }
    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        val config = textConfigs[resource.tag]
        if (config != null) {
            result.invoke(config.value)
        } else {
            result.invoke(null)
        }
    }

    override fun releaseResource(resources: List<Resource>) {
        resources.filter { it.bitmap != null }.forEach {
            it.bitmap?.recycle()
        }
    }
}
