package com.lanlatix.weparty.module.room.data

/**
 * Where an emotion was sent; [scene] is the code the notify carries.
 */
enum class SendEmotionScene(val scene: Int) {
    ROOM_CHAT(1),
    MIC(2),
    SESSION_DETAIL(3),
    COCOS_GAME(4);

    companion object {
        fun fromScene(scene: Int?): SendEmotionScene? = entries.find { it.scene == scene }
    }
}
