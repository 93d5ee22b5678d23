package com.lanlatix.weparty.room.family

import android.graphics.Bitmap
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.BitmapUtil
import com.lanlatix.weparty.R

/**
 * Null when the download fails; otherwise the avatar gets a border of dpToPx(2).
 */
internal suspend fun createBestAvatar(view: TopFamilyRoomEffectView, url: String): Bitmap? {
    val bitmap = view.downloadBitmap(url) ?: return null
    return BitmapUtil.addBorder(bitmap, dpToPx(2), ResourceUtils.getColor(R.color.color_FFFFF46F))
}
