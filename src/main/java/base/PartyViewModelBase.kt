package base

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import platform.ApiResult

/**
 * The party view model as the party module hands it out (PartyModule.getPartyViewModel): a room
 * owner's party activity.
 */
interface PartyViewModelBase {
    /** Looks up the activity of the room whose owner is [ownerUid]; the answer goes to getActivityStatusData. */
    fun fetchActivityStatus(ownerUid: Long)

    fun getActivityStatusData(): LiveData<ApiResult<PartyActivityStatusInfo>>
}
