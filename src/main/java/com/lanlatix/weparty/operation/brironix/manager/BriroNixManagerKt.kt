package com.lanlatix.weparty.operation.brironix.manager

/** The one gift-wish manager, made on first use (it subscribes to the wish-status notify then). */
val briroNixManager: BriroNixService by lazy {
    BriroNixManager()
}
