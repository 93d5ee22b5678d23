/*
 * Adapts effect configs to the Tencent effect player's fetch interface. The player asks for a
 * resource by tag, and the adapter answers through the result callback. Image tags get a
 * synchronously loaded bitmap, text tags get a TCEffectText, and unknown tags get null.
 */
package com.lanlatix.weparty.module.profile.decorate.data

import com.lanlatix.frame.ext.ColorUtils
import com.lanlatix.frame.image.getImageService
import com.tencent.tcmediax.tceffectplayer.api.data.TCEffectText
import com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResource
import com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResourceImgResult
import com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResourceTxtResult
import com.tencent.tcmediax.tceffectplayer.api.mix.Resource

class TcFetchResource(
    private val imageConfigs: HashMap<String, EffectExtraConfig>,
    private val textConfigs: HashMap<String, EffectExtraConfig>
) : IFetchResource {

    override fun fetchImage(resource: Resource, result: IFetchResourceImgResult) {
        val config = imageConfigs[resource.tag]
        if (config != null) {
            result.fetch(getImageService().getBitmapSync(config.value, config.sizePx, true))
        } else {
            result.fetch(null)
        }
    }

    /**
     * Unlike the plain string returned by AnimFetchResource, this text object also carries the
     * config's color, parsed by ColorUtils.
     */
    override fun fetchText(resource: Resource, result: IFetchResourceTxtResult) {
        val config = textConfigs[resource.tag]
        if (config != null) {
            val text = TCEffectText()
            text.text = config.value
            text.color = ColorUtils.parseColor(config.color)
            text.alignment = 1
            result.loadTextForPlayer(text)
        } else {
            result.loadTextForPlayer(null)
        }
    }

    /**
     * Only resources that still hold a bitmap are recycled, and those bitmaps must not be drawn
     * after this call.
     */
    override fun releaseResource(resources: List<Resource>) {
        resources.filter { it.bitmap != null }.forEach {
            it.bitmap?.recycle()
        }
    }
}
