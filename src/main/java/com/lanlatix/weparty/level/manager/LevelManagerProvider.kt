/*
 * Holds one lazily created LevelManager, exposed only as a LevelProvider.
 */
package com.lanlatix.weparty.level.manager

internal val levelManager : LevelProvider by lazy {
    LevelManager()
}
