package com.lanlatix.weparty.music

import com.lanlatix.frame.router.TargetBinder

class MusicFragment_IBinder : TargetBinder {

    override fun inject(target: Any) {
        target as MusicFragment
        val bundle = target.arguments ?: return
        // extra_source: 1 from the music guide, 2 from the room settings.
        if (bundle.containsKey("extra_source")) target.source = bundle.getInt("extra_source")
    }
}
