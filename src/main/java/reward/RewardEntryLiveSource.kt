package reward

import androidx.lifecycle.LiveData
import app.room.notify.FlagRaisingNotify

/** The reward entry of a room's event: the flag raisings that it announces. */
interface RewardEntryLiveSource {
    fun flagRaisingData(): LiveData<FlagRaisingNotify>
}
