/*
 * Callbacks for a room's game layer: the result of loading level resources, custom game events,
 * and release and reset signals.
 */
package app.room.listener3

import app.cocos.data.GameOpData
import config.LevelConfig
import com.lanlatix.frame.game.GameDataSource

/**
 * 游戏资源加载处理器
 */
interface RoomActionListener {

    /**
     * 资源加载结果
     */
    fun handleResponse(data: GameDataSource<LevelConfig>)

    /**
     * 自定义Event消息监听
     */
    fun onEventReceived(data: GameOpData)

    fun release()

    fun reset()
}
