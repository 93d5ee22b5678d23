/*
 * Copies the launch intent's extras into a VideoPreviewActivity and leaves each field unchanged
 * when there is no intent.
 */
package com.lanlatix.weparty.image.preview

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.image.data.VideoItem

class VideoPreviewActivity_IBinder: TargetBinder {
  override fun inject(target: Any) {
    (target as VideoPreviewActivity).let {
      it.videoList = when {
        it.intent == null -> it.videoList
        else -> {
          it.intent.getSerializableExtra("key_video_list") as? ArrayList<VideoItem>
        }
      }
      it.currentIndex = when {
        it.intent == null -> it.currentIndex
        else -> it.intent.getIntExtra("key_current_index", it.intent.getStringExtra("key_current_index")?.toIntOrNull() ?: it.currentIndex)
      }
      it.ownerUid = when {
        it.intent == null -> it.ownerUid
        else -> it.intent.getLongExtra("key_owner_uid", it.intent.getStringExtra("key_owner_uid")?.toLongOrNull() ?: it.ownerUid)
      }
    }
  }
}
