/*
 * Defines the contract of the family service. Its nullable returns and ApiResult let a placeholder
 * answer every call without a loaded implementation.
 */
package com.lanlatix.weparty.module.family

import androidx.lifecycle.ViewModelStoreOwner
import app.family.api.FamilyApi
import app.family.api.FamilyInfoApi
import app.family.api.FamilyRankApi
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.family.data.FamilyInfo
import family.FamilyLevelConfig
import platform.ApiResult

interface IFamilyService : BaseService<IFamilyService> {

    fun reload()

    /**
     * Null is a valid answer; the placeholder always returns it.
     */
    fun getMemberInfo(uid: Int): FamilyLevelConfig?

    fun observeMemberList(owner: ViewModelStoreOwner): FamilyInfoApi?

    suspend fun fetchMemberCount(): ApiResult<Int>

    /**
     * Nullable, so callers must cope with no family data.
     */
    fun getFamilyInfo(): FamilyInfo?

    fun observeFamilyUpdates(owner: ViewModelStoreOwner): FamilyRankApi?

    fun observeFamilyEvents(owner: ViewModelStoreOwner): FamilyApi?

    fun getFamilyId(): Long

    fun clear()

}
