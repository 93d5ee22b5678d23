/*
 * Declares reads of family data: members as diff-ready list items, family info by user or family
 * id, the family's rooms, and a count, each as LiveData.
 */
package app.family.api

import androidx.lifecycle.LiveData
import app.party.activity.PartyActivityListRes
import app.room.notify.ListDiffItem
import com.lanlatix.weparty.module.family.data.FamilyInfo
import platform.ApiResult as Result

interface FamilyInfoApi {
    fun getFamilyMembers(familyId: Long): LiveData<List<ListDiffItem>>

    /**
     * infoTypes defaults to null, so callers may omit it.
     */
    fun getUserFamilyInfo(uid: Long, infoTypes: List<Int>? = null): LiveData<Result<FamilyInfo>>

    /**
     * Returns nothing, so nothing observable signals when clearing has happened.
     */
    fun clearFamilyCache()

    fun getFamilyInfo(familyId: Long, infoTypes: List<Int>? = null): LiveData<Result<FamilyInfo>>

    fun getFamilyRoomInfo(familyId: Long): LiveData<Result<PartyActivityListRes>>

    fun getFamilyCount(): LiveData<Int>
}
