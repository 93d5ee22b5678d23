package com.lanlatix.weparty.skin.manager

import android.net.Uri
import com.lanlatix.weparty.module.skin.data.SkinFileSuffix
import com.lanlatix.weparty.module.skin.data.SkinResourceType
import skin.SkinResource
import java.io.File
import java.util.EnumMap

/**
 * Puts in [map] the resource of each skinned place that an unzipped skin's [files] hold, found by
 * the place's file name: its image (png) and its animation (svga, else the vap mp4), normal and
 * selected.
 */
internal fun loadSkinResources(files: Array<File>, map: EnumMap<SkinResourceType, SkinResource>) {
    fun find(name: String?, vararg suffixes: SkinFileSuffix): String? {
        if (name.isNullOrEmpty()) return null
        val file = suffixes.firstNotNullOfOrNull { suffix ->
            files.firstOrNull { it.nameWithoutExtension == name && it.extension == suffix.suffix }
        }
        return file?.let { Uri.fromFile(it).toString() }
    }
    SkinResourceType.values().forEach { type ->
        val normal = type.getResourceFileName(false)
        val selected = type.getResourceFileName(true)
        map[type] = SkinResource(
            find(normal, SkinFileSuffix.PNG),
            find(normal, SkinFileSuffix.SVGA, SkinFileSuffix.VAP),
            find(selected, SkinFileSuffix.PNG),
            find(selected, SkinFileSuffix.SVGA, SkinFileSuffix.VAP)
        )
    }
}
