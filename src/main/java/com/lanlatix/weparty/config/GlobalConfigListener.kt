package com.lanlatix.weparty.config

/** Told each time the server's global config of a type it listens for arrives. */
interface GlobalConfigListener {
    fun onConfigGet(configType: GlobalConfigType, config: List<String>)
}
