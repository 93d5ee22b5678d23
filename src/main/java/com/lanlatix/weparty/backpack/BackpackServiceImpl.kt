/*
 * Serves backpack features to other modules through IBackpackService. Requests are routed three
 * ways: to a selection dialog whose inputs go into a Bundle, to a BackpackViewModel tied to the
 * caller's ViewModelStoreOwner, or to backpackManager for refreshing and batch use.
 */
package com.lanlatix.weparty.backpack

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.network.response.BaseResponse
import app.backpack.remote.MyPackageRepository as IBackpackViewModel
import com.lanlatix.weparty.backpack.dialog.SelectPackageGoodDialog
import com.lanlatix.weparty.backpack.manager.backpackManager
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModel
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModelFactory
import com.lanlatix.weparty.module.backpack.IBackpackService
import com.lanlatix.weparty.module.backpack.SelectUserPackageInfo
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import platform.ApiResult

class BackpackServiceImpl: IBackpackService {

    override fun getService(): IBackpackService {
        return this
    }

    override fun showPackageSelector(
        fm: FragmentManager,
        title: String?,
        desc: String?,
        selectList: List<SelectUserPackageInfo>?,
        maxItemType: Int,
        selectCallback: ((List<SelectUserPackageInfo>) -> Unit)
    ) {
        SelectPackageGoodDialog().apply {
            // A null title, description or list is left out of the Bundle, so the dialog finds the
            // key missing instead of a null value.
            arguments = Bundle().apply {
                title?.let { putString("extra_title", it) }
                desc?.let { putString("extra_desc", it) }
                putInt("extra_max_item_type", maxItemType)
                selectList?.let {
                    putParcelableArrayList(
                        "extra_select_list",
                        arrayListOf(*it.toTypedArray())
                    )
                }
            }
            // The callback is set on the dialog object, not in the arguments, because a lambda
            // cannot be stored in a Bundle.
            setSelectCallback(selectCallback)
        }.show(fm)
    }

    override fun getPackageViewModel(owner: ViewModelStoreOwner): IBackpackViewModel {
        // For one owner the provider keeps a single instance and builds it with the factory only
        // on the first call, so repeated calls share one view model.
        return ViewModelProvider(owner, BackpackViewModelFactory()).get(
            BackpackViewModel::class.java)
    }

    override fun refreshList() {
        backpackManager.checkGiftBackpack()
    }

    override suspend fun batchUseMyPackage(
        fromUid: Long,
        userPackage: UserPackageInfo,
        giftType: Int,
        toUid: List<Long>,
        sceneType: Long?,
        giftFrom: Long?,
        sendUserLevel: Int?,
        moodTagId: Int?
    ): ApiResult<BaseResponse<Any>> {
        // All arguments are passed through unchanged, nulls included, and the manager's ApiResult
        // is returned as is.
        return backpackManager.batchUseMyPackage(
            fromUid,
            userPackage,
            giftType,
            toUid,
            sceneType,
            giftFrom,
            sendUserLevel,
            moodTagId
        )
    }
}
