package com.lanlatix.weparty.sound.manager

/**
 * Tells a listener the manager's current music state.
 */
private class MusicOpenChangeAction(val manager: SoundManager) : Function1<SoundListener, Unit> {
    /**
     * Reads isMusicOpen at call time, so listeners get the current value.
     */
    override fun invoke(listener: SoundListener) {
        listener.onMusicOpenChanged(manager.isMusicOpen)
    }
}
