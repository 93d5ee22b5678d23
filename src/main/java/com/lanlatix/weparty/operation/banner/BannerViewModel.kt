package com.lanlatix.weparty.operation.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import banner.model.BannerInfo
import banner.repository.BannerRepository
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.banner.data.BannerType
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The operation module's banner entry (OperationModule.getOperationEntry): the banners of each
 * place, loaded from the server's banner config for the places a page asks for.
 */
class BannerViewModel : BaseViewModel(), BannerRepository {

    private val banners: Map<BannerType, MutableLiveData<List<BannerInfo>>> =
        BannerType.values().associateWith { MutableLiveData<List<BannerInfo>>() }

    override fun getBanners(): Map<BannerType, LiveData<List<BannerInfo>>> = banners

    /** A place the server gives no banner for gets an empty list; a failed load leaves what was shown. */
    override fun loadBanners(typeList: List<BannerType>) {
        viewModelScope.launch {
            val result = OperationModule.fetchBannerList(typeList)
            if (result is ApiResult.Success) {
                typeList.forEach { updateLiveData(banners.getValue(it), result.value[it].orEmpty(), false) }
            }
        }
    }
}
