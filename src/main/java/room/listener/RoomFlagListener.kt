/*
 * Three Boolean state callbacks, all with empty defaults, so implementers override only those they
 * need.
 */
package room.listener

import app.rocket.callback.RocketEventListener

/**
 * 本人的麦克风状态监听接口
 */
interface RoomFlagListener : RocketEventListener {
    fun onSpeakingChanged(isSpeaking: Boolean) {}

    fun onMuteChanged(isMute: Boolean) {}

    fun onDeafenChanged(isDeafen: Boolean) {}
}
