/*
 * Keeps the country tabs of the moment feed. The full country list fetched from MomentApi, the
 * signed-in user's own country and recently picked countries are merged into at most five codes.
 * These are published on countryListData together with the code to select. The view model
 * registers with momentManager when built and unregisters in onCleared. After a moment is sent or
 * deleted, it waits one second and refetches the list from the network.
 */
package com.lanlatix.weparty.moment.viewmodel

import androidx.lifecycle.MutableLiveData

import app.moment.api.MomentApi
import app.moment.listener.MomentActionListener
import app.moment.request.CommentDelResult
import app.moment.request.MomentDeleteOperation
import app.moment.request.MomentLikeOperation
import app.moment.request.MomentReplyDeleteOperation
import app.moment.request.ReplyResult

import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.moment.manager.momentManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import platform.ApiResult

class MomentCountryTabViewModel : BaseViewModel() , MomentActionListener {
    /**
     * The service is looked up on first use rather than when the view model is built.
     */
    private val momentServiceLazy = lazy { App.instance.networkService.getService(MomentApi::class.java) }
    private val momentService: MomentApi
        get() = momentServiceLazy.value

    //tab的国家列表
    private var countryList: List<String> = listOf("")

    //全量国家列表 用于判断国家码非法的拦截逻辑
    var countryOptions: List<String> = emptyList()
        /**
         * Only requestMomentCountryList replaces this list, and only with a non-empty result.
         */
        private set

    //最近使用的国家
    private var recentCountries = mutableListOf<String>()

    //国家列表与默认选中的国家码
    val countryListData : MutableLiveData<Pair<List<String>, String?>> = MutableLiveData()

    init {
        momentManager.addListener(this)
    }

    /**
     * The order of precedence is: the fixed first entry, the user's own country (unless it equals
     * removeCode), recent picks, then the full list. distinct keeps each code's first position
     * before take(5). For example, with options [US, GB, IN, BR, FR], own country IN and recent
     * [FR], the result is ["", IN, FR, US, GB].
     */
    private fun updateCountries(defaultSelectCode: String? = null, removeCode: String? = null) {
        var selfcountry = ProfileModule.getSelfUserInfo()?.country

        // The own country is dropped when it is not in countryOptions, which includes the case
        // where the full list has not been fetched yet.
        var defaultcountry = selfcountry?.takeIf { it in countryOptions }
        val temp = mutableListOf<String>()
        temp.add("")
        if (defaultcountry != null && defaultcountry != removeCode) {
           temp.add( defaultcountry)
        }
        // 移除已不在全量列表中的最近使用国家
        recentCountries.reversed().forEach{recentcou ->
            if (recentcou !in countryOptions) {
                recentCountries.remove(recentcou)
            }
        }
        temp.addAll(recentCountries)
        temp.addAll(countryOptions)
        var updateCountryList = temp.distinct().take(5)
        countryList = updateCountryList
        updateLiveData(countryListData, Pair(updateCountryList,defaultSelectCode))
    }

    override fun onCleared() {
        super.onCleared()
        momentManager.removeListener(this)
    }

    /** 拉取国家列表并在拿到后再更新 UI */
    fun requestMomentCountryList(forceNet :Boolean,defaultSelectCode: String? = null, removeCode: String? = null) {
        viewModelScope.launch {
            // Without forceNet, a list that is already loaded is reused and no request is made.
            if (!forceNet && countryOptions.isNotEmpty()) {
                updateCountries(defaultSelectCode, removeCode)
                return@launch
            }
            val result = momentService.getCountryList()
            // This local value shadows the tab field of the same name. A failed call or missing
            // data leaves it null, so the previous countryOptions are kept and the tabs are still
            // rebuilt.
            val countryList = (result as? ApiResult.Success)
                ?.data
                ?.data
            if (!countryList.isNullOrEmpty()) {
                countryOptions = countryList
            }
            updateCountries(defaultSelectCode, removeCode)
        }
    }

    /** 添加最近使用的国家并刷新列表 */
    fun addRecentCountry(country: String) {
        // The newest pick goes to the front and is passed on as the code to select.
        recentCountries.add(0, country)
        updateCountries(country)
    }

    override fun notifyLikeStatus(operation: MomentLikeOperation) {
        super.notifyLikeStatus(operation)
    }

    override fun notifySendReplySuccess(result: ReplyResult) {
        super.notifySendReplySuccess(result)
    }

    override fun notifyAdminDeleteMomentReply(operation: MomentReplyDeleteOperation) {
        super.notifyAdminDeleteMomentReply(operation)
    }

    /**
     * requestMomentCountryList starts its own coroutine, so this one ends right after the
     * one-second delay.
     */
    override fun notifyDeleteMoment(op: MomentDeleteOperation) {
        viewModelScope.launch {
            delay(timeMillis = 1000L)
            requestMomentCountryList(true)
        }
    }

    override fun notifySendMomentSuccess() {
        viewModelScope.launch {
            delay(timeMillis = 1000L)
            requestMomentCountryList(true)
        }
    }

    override fun notifyDeleteMomentReply(result: CommentDelResult) {
        super.notifyDeleteMomentReply(result)
    }
}
