/*
 * Subclasses TypeToken so Gson can read the full MusicConfig type when deserializing.
 */
package com.lanlatix.weparty.music.manager

import com.google.gson.reflect.TypeToken
import musicconfig.MusicConfig

class MusicConfigTypeToken : TypeToken<MusicConfig>()
