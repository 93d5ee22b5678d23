/*
 * Implements IFamilyService as a thin adapter: getters and cache calls forward to familyManager,
 * while the observe methods return view models scoped to the caller's ViewModelStoreOwner, typed
 * as family API interfaces. The class holds no state of its own.
 */
package com.lanlatix.weparty.family

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.family.viewmodel.info.FamilyInfoViewModel
import com.lanlatix.weparty.family.viewmodel.manage.FamilyManageViewModel
import com.lanlatix.weparty.family.viewmodel.rank.FamilyRankViewModel
import com.lanlatix.weparty.module.family.IFamilyService
import com.lanlatix.weparty.module.family.data.FamilyInfo
import app.family.api.FamilyApi
import app.family.api.FamilyInfoApi
import app.family.api.FamilyRankApi
import family.FamilyLevelConfig
import platform.ApiResult
import viewmodelfactory.AppViewModelFactory

class FamilyServiceImpl : IFamilyService {
    override fun getFamilyId(): Long = familyManager.getMyFamilyId()

    /**
     * Returns the badge lookup for uid rather than a separate member record, and passes a null
     * result through unchanged.
     */
    override fun getMemberInfo(uid: Int): FamilyLevelConfig? {
        return familyManager.getFamilyBadge(uid)
    }

    override fun observeMemberList(owner: ViewModelStoreOwner): FamilyInfoApi {
        // ViewModelProvider reuses the instance already stored for this owner, so repeated calls
        // with one owner share a view model; the factory builds one only when none exists.
        val vm = ViewModelProvider(owner, AppViewModelFactory()).get(FamilyInfoViewModel::class.java)
        return vm
    }

    override suspend fun fetchMemberCount(): ApiResult<Int> {
        // A null success value becomes 0, so Success(null) yields Success(0); failures pass
        // through unchanged.
        return when (val r = familyManager.getApplyJoinFamilyUnHandleNum()) {
            is ApiResult.Success -> ApiResult.Success(r.value ?: 0)
            is ApiResult.Failure -> r
        }
    }

    override fun reload() {
        familyManager.pullFamilyLevelConfig()
    }

    override fun getFamilyInfo(): FamilyInfo? = familyManager.getMyFamilyInfo()

    override fun observeFamilyUpdates(owner: ViewModelStoreOwner): FamilyRankApi {
        val vm = ViewModelProvider(owner, AppViewModelFactory()).get(FamilyRankViewModel::class.java)
        return vm
    }

    override fun observeFamilyEvents(owner: ViewModelStoreOwner): FamilyApi {
        val vm = ViewModelProvider(owner, AppViewModelFactory()).get(FamilyManageViewModel::class.java)
        return vm
    }

    override fun getService(): IFamilyService {
        return this
    }

    override fun clear() {
        familyManager.clearFamilyCache()
    }
}
