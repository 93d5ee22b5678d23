package com.lanlatix.weparty.music.constant

import platform.ServerError

/**
 * 歌曲不存在：the music manager does not know the song, or its file is gone
 */
class MusicNoExistError : ServerError()
