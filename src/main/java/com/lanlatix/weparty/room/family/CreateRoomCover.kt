/*
 * Downloads the image at url through the view and rounds its corners by a 12 dp radius, giving
 * null if the download fails.
 */
package com.lanlatix.weparty.room.family

import android.graphics.Bitmap
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.BitmapUtil

internal suspend fun createRoomCover(view: TopFamilyRoomEffectView, url: String): Bitmap? {
    val bitmap = view.downloadBitmap(url) ?: return null
    return BitmapUtil.roundCorner(bitmap, ScreenUtils.dp2px(12f))
}
