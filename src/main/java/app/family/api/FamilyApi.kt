/*
 * Declares the family membership actions, each delivered as LiveData for callers to observe;
 * updating and joining wrap the resulting FamilyInfo in an ApiResult.
 */
package app.family.api

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.family.data.AnnouncementInfo
import com.lanlatix.weparty.module.family.data.FamilyInfo
import platform.ApiResult as Result

interface FamilyApi {
    fun leaveFamily(): LiveData<Unit>

    /**
     * Every parameter defaults to null, so a caller names only the arguments it supplies.
     */
    fun updateFamily(name: String? = null, icon: String? = null, declare: String? = null, tag: String? = null, announcement: AnnouncementInfo? = null): LiveData<Result<FamilyInfo>>

    fun joinFamily(familyId: Long, uid: Long? = null): LiveData<Result<FamilyInfo>>
}
