/*
 * Fills the given map with image and animation URIs for every skin resource type and returns
 * nothing. Each type's normal and alternate names are matched against the files, and existing map
 * entries are replaced.
 */
package com.lanlatix.weparty.skin.manager

import android.net.Uri
import com.lanlatix.weparty.module.skin.data.SkinFileSuffix
import com.lanlatix.weparty.module.skin.data.SkinResourceType
import skin.SkinResource
import java.io.File
import java.util.EnumMap

/**
 * Builds one SkinResource per SkinResourceType from files matched by name without extension;
 * types without files get all-null entries.
 */
internal fun notifySkinResourceReady(
    resourceFiles: Array<File>,
    resourceMap: EnumMap<SkinResourceType, SkinResource>
) {
    SkinResourceType.values().forEach { type ->

        var normalImg: String? = null
        var altImg: String? = null
        var normalAnim: String? = null
        var altAnim: String? = null

        // false asks for the normal name and true for the alternate one. A null or empty name
        // leaves both normal slots null. Matching compares the whole base name, so "bg" matches
        // bg.png but not bg_2.png.
        type.getResourceFileName(false)?.takeIf { it.isNotEmpty() }?.let { resourceName ->
            val targetFiles = resourceFiles.filter {
                it.nameWithoutExtension == resourceName
            }
            targetFiles.firstOrNull {
                it.extension == SkinFileSuffix.VAP.suffix
            }?.let {
                normalAnim = Uri.fromFile(it).toString()
            }
            // This runs after the VAP check, so with both bg.vap and bg.svga present the SVGA URI
            // replaces the VAP one. Extensions must match exactly, including case.
            targetFiles.firstOrNull {
                it.extension == SkinFileSuffix.SVGA.suffix
            }?.let {
                normalAnim = Uri.fromFile(it).toString()
            }
            targetFiles.firstOrNull {
                it.extension == SkinFileSuffix.PNG.suffix
            }?.let {
                normalImg = Uri.fromFile(it).toString()
            }
        }

        // The alternate name uses the same lookup, with the same SVGA-over-VAP precedence.
        type.getResourceFileName(true)?.takeIf { it.isNotEmpty() }?.let { resourceName ->
            val targetFiles = resourceFiles.filter {
                it.nameWithoutExtension == resourceName
            }
            targetFiles.firstOrNull {
                it.extension == SkinFileSuffix.VAP.suffix
            }?.let {
                altAnim = Uri.fromFile(it).toString()
            }
            targetFiles.firstOrNull {
                it.extension == SkinFileSuffix.SVGA.suffix
            }?.let {
                altAnim = Uri.fromFile(it).toString()
            }
            targetFiles.firstOrNull {
                it.extension == SkinFileSuffix.PNG.suffix
            }?.let {
                altImg = Uri.fromFile(it).toString()
            }
        }

        // Arguments go in this order: normal image, normal animation, alternate image, alternate
        // animation.
        resourceMap[type] = SkinResource(normalImg, normalAnim, altImg, altAnim)
    }
}
