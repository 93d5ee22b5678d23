package com.lanlatix.weparty.eldevia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ixsatec.model.SongRecord
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import eldevia.api.EldeViaApi
import kotlinx.coroutines.launch
import music.model.CommonListReq
import platform.ApiResult

/** The user's contributed songs (game/mic_grab/song/userAddRecord), page by page. */
class UploadViewModel : BaseViewModel() {
    private val records = MutableLiveData<List<SongRecord>>()

    private val eldeViaHttpService by lazy {
        App.instance.networkService.getService(EldeViaApi::class.java)
    }

    fun recordList(): LiveData<List<SongRecord>> = records

    /** Loads page [pageNum] of [pageSize] records; a failed load gives an empty page. */
    fun loadRecords(pageNum: Int, pageSize: Int) {
        viewModelScope.launch {
            val result = eldeViaHttpService.addSongUserRecord(CommonListReq(pageNum.toLong(), pageSize.toLong()))
            records.value = (result as? ApiResult.Success)?.value?.data?.records.orEmpty()
        }
    }
}
