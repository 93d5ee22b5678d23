/*
 * Loads store goods and runs the buy, gift and use actions through storeService, turning each
 * ApiResult into LiveData for the UI. Shared state lives in three streams: one for store goods
 * lists, one for a user's goods summary, and one for the user's good-id detail. The fill methods
 * post into these streams, while each action method returns its own new ObservableLiveData. Every
 * request runs in viewModelScope, and most failures are rebuilt through storeError from the server
 * code.
 */
package com.lanlatix.weparty.store.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.goods.BuyGoodIdReq
import app.goods.GiftGoodReq
import app.goods.UserGoodIdInfoRes
import app.goods.UserGoodsListRes
import app.goods.toStoreError as storeError
import app.network.response.BaseResponse
import app.store.goods.StoreRepository
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.profile.data.GoodIdInfo
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.module.store.data.UserGoodOpType
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import com.lanlatix.weparty.store.manager.storeService
import com.lanlatix.weparty.store.util.getGoodTypeName
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * 商店数据加载和购买逻辑
 */
class StoreViewModel : BaseViewModel(), StoreRepository {

    /**
     * The cast only works for objects that are MutableLiveData at runtime. The fields are declared
     * as read-only LiveData but created as MutableLiveData, so this is how they are written.
     * distinct is passed to postLiveData and defaults to true.
     */
    private fun <T> postValue(liveData: LiveData<T>, value: T, distinct: Boolean = true) =
        postLiveData(liveData as MutableLiveData<T>, value, distinct)

    /**
     * Unchecked cast that throws ClassCastException on a Failure, so it is only called inside a
     * branch that already matched ApiResult.Success.
     */
    private fun <T> ApiResult<T>.successValue(): T = (this as ApiResult.Success).value

    /**
     * Same as successValue but for ApiResult.Failure; it is only called inside a branch that
     * matched Failure.
     */
    private fun ApiResult<*>.failureError() = (this as ApiResult.Failure).error

    /**
     * 商店涉及的所有类型商品数据
     * 数据:
     * Triple   1: 商店类型
     *          2: 商品类型
     *          3: 结果数据
     */
    private val storeGoodsLiveData: LiveData<Triple<StoreType, StoreGoodType, ApiResult<List<StoreGoodsInfo>>>> = MutableLiveData()
    /**
     * Written by getUserGoodList; callers read it through getUserGoodListLiveData.
     */
    private val userGoodListLiveData: LiveData<ApiResult<UserGoodsListRes>> = MutableLiveData()
    /**
     * Written only by getMyGoodIdInfo, for the current uid; getUserGoodIdInfo posts to a LiveData
     * the caller supplies instead.
     */
    private val userGoodIdLiveData: LiveData<ApiResult<BaseResponse<UserGoodIdInfoRes>>> = MutableLiveData()

    /**
     * reload and getStoreGoodList both post to this one stream, so observers must read the
     * Triple's store type and good type to tell which list arrived.
     */
    override fun observeGoods() = storeGoodsLiveData

    fun getUserGoodIdLiveData(): LiveData<ApiResult<BaseResponse<UserGoodIdInfoRes>>> = userGoodIdLiveData

    //加载戒指商品
    override fun reload() {
        viewModelScope.launch {
            // The result is always tagged Love/RING, whatever fetchAllStoreGoods returns. A null
            // data field makes the !! below throw inside the coroutine.
            when (val result = storeService.fetchAllStoreGoods()) {
                is ApiResult.Success -> {
                    // distinct is false, so an identical result from a repeated reload is still
                    // delivered to observers.
                    postValue(observeGoods(),
                        Triple(StoreType.Love, StoreGoodType.RING, ApiResult.Success(result.successValue().data!!)), false)
                }
                is ApiResult.Failure -> {
                    postValue(observeGoods(),
                        Triple(StoreType.Love, StoreGoodType.RING, ApiResult.Failure(result.failureError())), false)
                }
            }
        }
    }


    //赠送道具
    fun giftGood(goodId : Long, targetUid : Long): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            // The service result is posted unchanged, with no storeError mapping, unlike the other
            // actions.
            val result = storeService.fetchGoodsByRequest(GiftGoodReq(goodId, targetUid))
            postValue(liveData, result)
        }
        return liveData
    }

    //使用道具
    override fun operateGood(goodId: Long, opType: UserGoodOpType, goodType: Int): LiveData<ApiResult<Boolean>> {
        val liveData = ObservableLiveData<ApiResult<Boolean>>()
        viewModelScope.launch {
            // goodType is not sent to the service; it only names the good type in the error
            // message.
            when (val result = storeService.updateUserGood(goodId, opType)) {
                is ApiResult.Success -> {
                    postValue(liveData, ApiResult.Success(true))
                }
                is ApiResult.Failure -> {
                    postValue(
                        liveData, ApiResult.Failure(
                            storeError(
                                getGoodTypeName(goodType),
                                result.failureError().serverCode
                            )
                        )
                    )
                }
            }
        }
        return liveData
    }

    //根据商品id获取商品信息
    fun getGoodIdInfo(goodId: Long): LiveData<ApiResult<GoodIdInfo>> {
        val liveData = ObservableLiveData<ApiResult<GoodIdInfo>>()
        viewModelScope.launch {
            when (val result = storeService.fetchGoodIdInfo(goodId)) {
                is ApiResult.Success -> {
                    // A success with null data throws at the !! on the next line instead of
                    // posting a failure.
                    val success = result.successValue().data
                    postValue(liveData, ApiResult.Success(success!!))
                }
                is ApiResult.Failure -> {
                    postValue(
                        liveData, ApiResult.Failure(
                            storeError(
                                "",
                                result.failureError().serverCode
                            )
                        )
                    )
                }
            }
        }
        return liveData
    }

    fun getUserGoodListLiveData(): LiveData<ApiResult<UserGoodsListRes>> = userGoodListLiveData

    //购买
    fun buyGoodId(goodId : Long, discount:Long): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            // On success the response body is dropped and only true is reported.
            when(val result = storeService.queryGoodsByFilter(BuyGoodIdReq(goodId, discount))){
                is ApiResult.Success -> {
                    postValue(liveData, ApiResult.Success(true))
                }
                is ApiResult.Failure ->{
                    postValue(liveData, ApiResult.Failure(storeError("", result.failureError().serverCode)))
                }
            }
        }
        return liveData
    }

    //商店金币购买接口
    fun buyGood(goodId: Long, price : Int, goodType: Int): LiveData<ApiResult<Boolean>> {
        val liveData = ObservableLiveData<ApiResult<Boolean>>()
        //本地对金币进行第一次检查
        val balance = WalletModule.getBalance(Currency.Coin)
        if (balance < price){
            postValue(liveData, ApiResult.Failure(CurrencyNotSufficientError()))
            return liveData
        }

        viewModelScope.launch {
            val result = storeService.fetchUserGoods(goodId)
            if (result is ApiResult.Success) {
                // WalletModule.reset runs before success is posted, so observers react only after
                // the wallet has been reset.
                WalletModule.reset()
                postValue(liveData, ApiResult.Success(true))
            } else if (result is ApiResult.Failure) {
                // Unlike the other mappings, the server msg is passed to storeError along with the
                // code.
                postValue(
                    liveData,
                    ApiResult.Failure(
                        storeError(
                                getGoodTypeName(goodType),
                                result.failureError().serverCode,
                                result.failureError().msg
                        )
                    )
                )
            }
        }
        return liveData
    }

    /**
     * Returns the gift goods map for the pair of uids in a new ObservableLiveData.
     */
    override fun getGiftGoods(uid: Long, coupleUid: Long): LiveData<ApiResult<Map<String, List<GiftGoodsInfo>>>>{
        val liveData = ObservableLiveData<ApiResult<Map<String, List<GiftGoodsInfo>>>>()
        viewModelScope.launch {
            when(val result = storeService.getGiftGoodsInWindow(uid, coupleUid)){
                is ApiResult.Success ->{
                    val data = result.successValue().data
                    // A null data field becomes CommonDataNullError here rather than a !! crash,
                    // unlike the other success branches.
                    if (data == null){
                        postValue(liveData, ApiResult.Failure(CommonDataNullError()))
                    }else{
                        postValue(liveData, ApiResult.Success(data))
                    }
                }
                is ApiResult.Failure ->{
                    // The failure is forwarded as-is, keeping the original error instead of a
                    // storeError.
                    postValue(liveData, result)
                }
            }
        }
        return liveData
    }

    fun getMyGoodIdInfo(){
        viewModelScope.launch {
            // The uid is read inside the coroutine, so it reflects the profile at the time the
            // request runs.
            val userId = ProfileModule.getCurrentUid()
            val result = storeService.fetchGoodDetail(userId)
            postValue(userGoodIdLiveData, result)
        }
    }

    fun getStoreGoodList(type: StoreGoodType, storeType: StoreType, newCpVersion: Int?) {
        viewModelScope.launch {
            // newCpVersion may be null and is handed to the service unchanged. The posted Triple
            // echoes storeType and type, so observers of observeGoods can match it.
            when (val result = storeService.fetchStoreGoods(type, storeType, newCpVersion)) {
                is ApiResult.Success -> {
                    val success = result.successValue().data
                    // A success with null data throws at !!. distinct false lets a repeated
                    // identical list through.
                    postValue(observeGoods(), Triple(storeType, type, ApiResult.Success(success!!)), false)
                }
                is ApiResult.Failure -> {
                    postValue(observeGoods(), Triple(storeType, type, ApiResult.Failure(result.failureError())), false)
                }
            }
        }
    }

    fun getUserGoodList(otherId: Long?) {
        viewModelScope.launch {
            // otherId may be null and is passed straight to fetchGoodsSummary.
            when (val result = storeService.fetchGoodsSummary(otherId)) {
                is ApiResult.Success -> {
                    postValue(getUserGoodListLiveData(), ApiResult.Success(result.successValue().data!!))
                }
                is ApiResult.Failure -> {
                    postValue(getUserGoodListLiveData(), ApiResult.Failure(result.failureError()))
                }
            }
        }
    }

    /**
     * Posts into the caller's LiveData, which must be a MutableLiveData at runtime for the
     * postValue cast to work.
     */
    fun getUserGoodIdInfo(
        liveData: LiveData<ApiResult<BaseResponse<UserGoodIdInfoRes>>>,
        userId: Long
    ) {
        viewModelScope.launch {
            val result = storeService.fetchGoodDetail(userId)
            postValue(liveData, result)
        }
    }

}
