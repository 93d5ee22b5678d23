/*
 * Copies launch extras into an ImagePreviewActivity's fields. If there is no intent, each field
 * keeps its value. Each number or boolean is first read as a typed extra. If that is missing, a
 * string extra is parsed instead. If parsing fails, the field's current value is used.
 */
package com.lanlatix.weparty.image.preview

import com.lanlatix.frame.router.TargetBinder

class ImagePreviewActivity_IBinder : TargetBinder {
    override fun inject(target: Any) {
        target as ImagePreviewActivity
        target.imageUris = if (target.intent == null) target.imageUris else target.intent.getStringArrayListExtra("key_image_uri_list")
        // For example, key_current_index sent as the string "2" gives 2, while "abc" keeps the
        // current value.
        target.currentIndex = if (target.intent == null) target.currentIndex else target.intent.getIntExtra("key_current_index", target.intent.getStringExtra("key_current_index")?.toIntOrNull() ?: target.currentIndex)
        target.ownerUid = if (target.intent == null) target.ownerUid else target.intent.getLongExtra("key_owner_uid", target.intent.getStringExtra("key_owner_uid")?.toLongOrNull() ?: target.ownerUid)
        target.showBottomIndicator = if (target.intent == null) target.showBottomIndicator else target.intent.getBooleanExtra("show_bottom_indicator", target.intent.getStringExtra("show_bottom_indicator")?.toBoolean() ?: target.showBottomIndicator ?: false)
    }
}
