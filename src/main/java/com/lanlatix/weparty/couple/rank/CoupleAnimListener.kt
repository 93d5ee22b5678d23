package com.lanlatix.weparty.couple.rank

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener

 /**
  * Gives empty bodies for the frame, complete and destroy callbacks. Config readiness defers to
  * the IAnimListener default.
  */
 interface CoupleAnimListener : IAnimListener {
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return super.onVideoConfigReady(config)
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        // 帧数据回调
    }

    override fun onVideoComplete() {
        // 播放结束
    }

    override fun onVideoDestroy() {
        // 资源被销毁
    }
}

/** Whether the view plays its animation, as the rank's top item reads it. */
internal val AnimView.isRunning: Boolean get() = isRunning()
