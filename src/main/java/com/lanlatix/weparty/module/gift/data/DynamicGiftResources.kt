/*
 * Turns a list of GiftDynamicEntity into substitution data for three animation players: TCEffect,
 * VAP and SVGA. Each builder sorts entities by DynamicEntityType into picture and text entries
 * under their key and ignores other types. The two provider builders keep those entries in maps
 * that the returned object captures, and the player's resource tag is looked up in them. Images
 * come from the image service's getBitmapSync, with a default size of 150 when sizePx is null.
 * Bitmaps are recycled when the player releases its resources.
 */
package com.lanlatix.weparty.module.gift.data

import android.graphics.Bitmap
import android.graphics.Paint
import android.text.TextPaint
import com.lanlatix.frame.ext.ColorUtils
import com.lanlatix.frame.image.getImageService as imageManager
import com.opensource.svgaplayer.SVGADynamicEntity
import com.tencent.qgame.animplayer.inter.IFetchResource as AnimIFetchResource
import com.tencent.qgame.animplayer.mix.Resource as AnimResource
import com.tencent.tcmediax.tceffectplayer.api.data.TCEffectText
import com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResource
import com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResourceImgResult
import com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResourceTxtResult
import com.tencent.tcmediax.tceffectplayer.api.mix.Resource

/**
 * Builds the dynamic image/text provider for the TCEffect player, or null when there are no entities.
 */
fun List<GiftDynamicEntity>.createEffectFetchResource(): IFetchResource? {
    // An empty list yields null, so the caller gets no provider at all rather than one that
    // answers every lookup with null.
    if (isEmpty()) return null
    val picMap = HashMap<String, GiftDynamicEntity>()
    val txtMap = HashMap<String, GiftDynamicEntity>()
    forEach {
        when (DynamicEntityType.fromType(it.type)) {
            DynamicEntityType.PictureUrl -> {
                // HashMap assignment overwrites, so if two entities share a key, the later one in
                // the list wins.
                picMap[it.key] = it
            }
            DynamicEntityType.Text -> {
                txtMap[it.key] = it
            }
            else -> {}
        }
    }
    return object : IFetchResource {
        override fun fetchImage(src: Resource, result: IFetchResourceImgResult) {
            // The player's resource tag must equal the entity key; any other tag falls through to
            // the null branch.
            val matResource = picMap[src.tag]
            if (matResource != null) {
                // If sizePx is null, the size passed is 150.
                val bmp = imageManager().getBitmapSync(matResource.value, matResource.sizePx ?: 150, true)
                result.fetch(bmp)
            } else {
                // A miss still calls the callback, with null, so every fetch gets an answer.
                result.fetch(null)
            }
        }

        override fun fetchText(src: Resource, result: IFetchResourceTxtResult) {
            val textResource = txtMap[src.tag]
            if (textResource == null) {
                result.loadTextForPlayer(null)
                return
            }
            val tempText = TCEffectText().apply {
                text = textResource.value
                // A null color becomes "#ffffff" before parsing.
                color = ColorUtils.parseColor(textResource.color ?: "#ffffff")
                alignment = 1
            }
            result.loadTextForPlayer(tempText)
        }

        override fun releaseResource(srcs: MutableList<Resource>) {
            // This recycles every bitmap attached to the released resources, including those
            // returned by fetchImage; they must not be drawn afterwards.
            srcs.forEach { it.bitmap?.recycle() }
        }
    }
}

/**
 * Builds the dynamic image/text provider for the VAP anim player, or null when there are no entities.
 */
fun createAnimPlayerFetchResource(dataList: List<GiftDynamicEntity>?): AnimIFetchResource? {
    // Accepts a nullable list; both null and empty give null.
    if (dataList.isNullOrEmpty()) return null
    val picMap = HashMap<String, GiftDynamicEntity>()
    val txtMap = HashMap<String, GiftDynamicEntity>()
    dataList.forEach {
        when (DynamicEntityType.fromType(it.type)) {
            DynamicEntityType.PictureUrl -> {
                picMap[it.key] = it
            }
            DynamicEntityType.Text -> {
                txtMap[it.key] = it
            }
            else -> {}
        }
    }
    return object : AnimIFetchResource {
        override fun fetchImage(resource: AnimResource, result: (Bitmap?) -> Unit) {
            val matResource = picMap[resource.tag]
            if (matResource != null) {
                result(imageManager().getBitmapSync(matResource.value, matResource.sizePx ?: 150, true))
            } else {
                result(null)
            }
        }

        override fun fetchText(resource: AnimResource, result: (String?) -> Unit) {
            // Text lookup works like the image lookup above: the tag is matched against the entity
            // key.
            val matResource = txtMap[resource.tag]
            if (matResource == null) {
                result(null)
            } else {
                // Only the raw string is passed; this player gets no color, size or truncation
                // from the entity.
                result(matResource.value)
            }
        }

        override fun releaseResource(resources: List<AnimResource>) {
            // Recycles each released bitmap, as in the TCEffect provider.
            resources.forEach { it.bitmap?.recycle() }
        }
    }
}

/**
 * Builds the SVGA dynamic entity (images by url, texts truncated to 8 chars), or null when there are no entities.
 */
fun buildSvgaDynamicEntity(dataList: List<GiftDynamicEntity>?): SVGADynamicEntity? {
    if (dataList.isNullOrEmpty()) return null
    val result = SVGADynamicEntity()
    dataList.forEach {
        when (DynamicEntityType.fromType(it.type)) {
            DynamicEntityType.PictureUrl -> {
                // The url itself is handed to the SVGA entity under the key; sizePx is not used
                // for images here.
                result.setDynamicImage(it.value, it.key)
            }
            DynamicEntityType.Text -> {
                val paint = TextPaint().apply {
                    // A null sizePx gives a text size of 20f.
                    textSize = it.sizePx?.toFloat() ?: 20f
                    isFakeBoldText = true
                    color = ColorUtils.parseColor(it.color ?: "#ffffff")
                    textAlign = Paint.Align.CENTER
                }
                var value = it.value
                // For example, "HappyBirthday" (13 chars) becomes "HappyBir..."; strings of 8
                // chars or fewer pass unchanged.
                if (value.length > 8) {
                    value = value.substring(0, 8) + "..."
                }
                result.setDynamicText(value, paint, it.key)
            }
            else -> {}
        }
    }
    return result
}
