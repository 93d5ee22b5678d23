package chat.callback

import android.view.View
import chat.content.ChatMessage
import chat.content.SayHiData
import emotion.EmotionResultLoader
import listener.AvatarClickListener

/** What the room chat's rows ask of the message list: the message menu, translation and say-hi. */
interface ChatCallbacks : AvatarClickListener, EmotionResultLoader {

    /** A long press on a message: its report and copy menu at [anchorView]. */
    fun popupMessageOpWindow(anchorView: View, message: ChatMessage)

    /** A long press on a text: its translate, copy and show-original menu. */
    fun contentLongClick(message: ChatMessage)

    fun getAutoTranslateSwitch(): Boolean

    /** Whether a new arrival's row offers say-hi. */
    fun showSayHi(): Boolean

    fun sayHi(uid: Long, message: ChatMessage)

    fun sendSayHiGift(sayHiData: SayHiData)
}
