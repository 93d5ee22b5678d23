package com.lanlatix.weparty.room.chat.view

import com.lanlatix.frame.router.TargetBinder

class ChatInputDialog_IBinder : TargetBinder {
    override fun inject(target: Any) {
        (target as ChatInputDialog).also {
            // The uid may arrive as a long or as a string; fall back to the current value
            it.atUid = it.arguments?.getLong("extra_at_uid",
                it.arguments?.getString("extra_at_uid")?.toLongOrNull() ?: it.atUid)?: it.atUid
            // Keeps the existing name when arguments are null or the key is absent.
            it.atName = it.arguments?.getString("extra_at_name") ?: it.atName
        }
    }
}
