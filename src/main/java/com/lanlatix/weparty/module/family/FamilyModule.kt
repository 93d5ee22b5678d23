/*
 * Gives the family feature one entry point backed by a dynamic module. Every member of
 * FamilyModule forwards to getService(). The emptyService placeholder answers each call with a
 * fixed default: null from lookups and observers, 0 from getFamilyId, a Failure carrying
 * AABModuleNotInitError from fetchMemberCount, and nothing from reload and clear. Callers
 * therefore have to accept null, 0 and Failure as normal results rather than errors.
 */
package com.lanlatix.weparty.module.family

import androidx.lifecycle.ViewModelStoreOwner
import app.family.api.FamilyApi
import app.family.api.FamilyInfoApi
import app.family.api.FamilyRankApi
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import com.lanlatix.weparty.module.family.data.FamilyInfo
import family.FamilyLevelConfig
import platform.ApiResult

object FamilyModule : BaseDynamicModule<IFamilyService>(IFamilyService::class), IFamilyService {

    override fun getModuleName(): String  = "family"

    override fun reload() {
        getService().reload()
    }

    /**
     * Returns whatever the service finds for uid, which can be null.
     */
    override fun getMemberInfo(uid: Int): FamilyLevelConfig? {
        return getService().getMemberInfo(uid)
    }

    /**
     * The observe methods hand the owner through unchanged.
     */
    override fun observeMemberList(owner: ViewModelStoreOwner): FamilyInfoApi? {
        return getService().observeMemberList(owner)
    }

    override suspend fun fetchMemberCount(): ApiResult<Int> {
        return getService().fetchMemberCount()
    }

    override fun getFamilyInfo(): FamilyInfo? {
        return getService().getFamilyInfo()
    }

    override fun observeFamilyUpdates(owner: ViewModelStoreOwner): FamilyRankApi? {
        return getService().observeFamilyUpdates(owner)
    }

    override fun observeFamilyEvents(owner: ViewModelStoreOwner): FamilyApi? {
        return getService().observeFamilyEvents(owner)
    }

    /**
     * A 0 here can come from the placeholder rather than from a real family.
     */
    override fun getFamilyId(): Long {
        return getService().getFamilyId()
    }

    override fun clear() {
        getService().clear()
    }

    override fun emptyService() = object : IFamilyService {
        override fun getService(): IFamilyService? {
            return null
        }

        // Does nothing in the placeholder.
        override fun reload() {

        }

        override fun getMemberInfo(uid: Int): FamilyLevelConfig? {
            return null
        }

        override fun observeMemberList(owner: ViewModelStoreOwner): FamilyInfoApi? {
            return null
        }

        override suspend fun fetchMemberCount(): ApiResult<Int> {
            // The only placeholder answer that carries an error instead of an empty value.
            return ApiResult.Failure(AABModuleNotInitError())
        }

        override fun getFamilyInfo(): FamilyInfo? {
            return null
        }

        override fun observeFamilyUpdates(owner: ViewModelStoreOwner): FamilyRankApi? {
            return null
        }

        override fun observeFamilyEvents(owner: ViewModelStoreOwner): FamilyApi? {
            return null
        }

        override fun getFamilyId(): Long {
            // The placeholder's default when no family id is available.
            return 0
        }

        override fun clear() {

        }
    }
}
