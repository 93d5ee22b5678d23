/*
 * Single callback for changed MelsaLorInfo; the value may be null.
 */
package app.room.listener

import com.lanlatix.weparty.module.room.data.MelsaLorInfo

interface MelsaLorInfoListener {
    /**
     * 房间游戏信息变化回调
     * */
    fun onMelsaLorInfoChanged(melsaLorInfo: MelsaLorInfo?)
}
