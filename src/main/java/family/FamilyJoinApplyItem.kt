package family

import androidx.lifecycle.LiveData
import app.chat.match.GarvaNixConfig
import platform.Result2

/**
 * The chat match state that the message module hands to the room lists: the match entrance's
 * config and the matches left today.
 */
interface FamilyJoinApplyItem {
    val remainTimes: LiveData<Int>

    val matchConfig: LiveData<Result2<GarvaNixConfig>>

    /** Fetches the match config again into [matchConfig]. */
    fun getGarvaNixConfig()
}
