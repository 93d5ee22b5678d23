/*
 * Exposes one lazily created GarvaNixManager as the shared GarvaNixService.
 */
package com.lanlatix.weparty.message.match.manager

val garvaNixManager: GarvaNixService by lazy {
    GarvaNixManager()
}
