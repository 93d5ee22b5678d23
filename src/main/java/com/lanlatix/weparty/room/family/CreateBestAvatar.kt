package com.lanlatix.weparty.room.family

import android.graphics.Bitmap
import app.ui.utils.pxToDp
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.BitmapUtil
import com.lanlatix.weparty.R

/**
 * Null when the download fails; otherwise the avatar gets a border of pxToDp(2).
 */
internal suspend fun createBestAvatar(view: TopFamilyRoomEffectView, url: String): Bitmap? {
    val bitmap = view.downloadBitmap(url) ?: return null
    return BitmapUtil.addBorder(bitmap, pxToDp(2), ResourceUtils.getColor(R.color.color_FFFFF46F))
}
