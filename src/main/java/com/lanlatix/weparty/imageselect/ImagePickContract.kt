/*
 * Turns an ImageSelectRequest into an explicit intent for the picker activity and reads its answer
 * back as an ImageSelectResult; ImageSelector registers and launches it.
 */
package com.lanlatix.weparty.imageselect

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lanlatix.weparty.imageselect.model.MediaType

/** Opens [ImageSelectActivity] for a request and reads back what was picked. */
class ImagePickContract : ActivityResultContract<ImageSelectRequest, ImageSelectResult>() {

    /**
     * Each request field goes under its own extra key, and the picker activity reads the same
     * keys; a null clipParam or mesTip is put as a null extra.
     */
    override fun createIntent(context: Context, input: ImageSelectRequest): Intent =
        Intent().setClassName(context, "com.lanlatix.weparty.imageselect.ImageSelectActivity")
            .putExtra("source", input.source)
            .putExtra("key_max_num", input.maxNum)
            .putExtra("key_clip_param_data", input.clipParam)
            .putExtra("key_media_type", input.mediaType)
            .putExtra("key_gif_option", input.gifOption)
            .putExtra("show_mes_tip", input.mesTip)
            .putExtra("cover_expire_time", input.coverExpireTime)

    override fun parseResult(resultCode: Int, intent: Intent?): ImageSelectResult {
        // A cancelled pick, or one with no data, gives all nulls, which ImageSelector treats as
        // nothing picked.
        if (resultCode != Activity.RESULT_OK || intent == null) return ImageSelectResult(null, null, null)
        // A media type extra that is missing or not a MediaType reads as null; ImageSelector then
        // falls back to the requested type.
        return ImageSelectResult(
            intent.getStringExtra("select_image_path"),
            intent.getStringExtra("select_image_uri"),
            intent.getSerializableExtra("key_media_type") as? MediaType,
        )
    }
}
