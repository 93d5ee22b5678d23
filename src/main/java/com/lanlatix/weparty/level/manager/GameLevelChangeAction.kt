package com.lanlatix.weparty.level.manager

import com.lanlatix.weparty.module.level.data.GameLevelChangeNotify
import app.level.listener.LevelChangeListener

// Forwards a game level change to a single listener.
private class GameLevelChangeAction(private val notify: GameLevelChangeNotify) : Function1<LevelChangeListener, Unit> {
    /**
     * Runs once per registered listener, always with the same notify.
     */
    override fun invoke(it: LevelChangeListener) {
        it.onGameLevelChanged(notify)
    }
}
