/*
 * Lists the places the music page can be opened from, each with an integer code, and maps a code
 * back to its constant.
 */
package com.lanlatix.weparty.module.music.data

enum class MusicEntrance(val entrance: Int) {

    /**
     * 点语音房更多功能的音乐功能
     */
    CHAT_MORE_FUNCTION(0),


    /**
     * 俱乐部设置玩音乐功能
     */
    CLUB_MUSIC_COMP(1);

    companion object {

        /**
         * 获取音乐功能入口
         *
         * @param entrance 入口值
         *
         * @return MusicEntrance，未匹配时为 null
         */
        @JvmStatic
        fun getEntranceBy(entrance: Int): MusicEntrance? {
            // Scans in declaration order; for example 1 yields CLUB_MUSIC_COMP, while 2 or -1
            // match nothing and return null.
            for (musicEntrance in MusicEntrance.values()) {
                if (musicEntrance.entrance == entrance) {
                    return musicEntrance
                }
            }
            return null
        }
    }
}
