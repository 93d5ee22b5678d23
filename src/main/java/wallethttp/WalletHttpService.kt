package wallethttp

import app.network.response.BaseResponse
import app.payment.model.CreateOrderReq
import app.payment.model.CreateOrderRes
import app.payment.model.GetRechargeListReq
import app.payment.model.GetRechargeListRes
import app.payment.model.GetUserCurrencyRes
import app.payment.model.GoldDiamondConfigInfo
import app.payment.model.GoldGameCoinsConfigInfo
import app.payment.model.PayerMaxOrderStatus
import app.payment.model.UserChargeNotify
import app.payment.model.UserCoinConsumeRecordInfo
import app.payment.model.UserCurrencyRecordInfo
import app.payment.model.UserDiamondRecordInfo
import app.payment.model.UserRechargeRecordInfo
import app.payment.model.VerifyOrderReq
import com.lanlatix.frame.util.AppVersionInfo
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The wallet's server calls: balances, records, exchange configs and orders, and the recharge
 * products and orders of the pay manager.
 */
interface WalletHttpService {

    /** The user's balance of each currency type in [currencyTypes] (type values joined by commas). */
    @GET("currency/getUserCurrency")
    suspend fun getCurrency(@Query("currencyTypes") currencyTypes: String): ApiResult<BaseResponse<GetUserCurrencyRes>>

    @GET("currency/getGiftRecords")
    suspend fun getGiftRecords(): ApiResult<BaseResponse<List<UserDiamondRecordInfo>>>

    @GET("currency/getBillPage")
    suspend fun getBillPage(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResult<BaseResponse<List<UserCurrencyRecordInfo>>>

    @GET("currency/getWithdrawList")
    suspend fun getWithdrawList(): ApiResult<BaseResponse<List<UserCoinConsumeRecordInfo>>>

    @GET("currency/getCoinDetails")
    suspend fun getCoinDetails(): ApiResult<BaseResponse<List<UserCurrencyRecordInfo>>>

    @GET("pay/getRechargeRecords")
    suspend fun getRechargeList(): ApiResult<BaseResponse<List<UserRechargeRecordInfo>>>

    /** The recharge products of the asked channels. */
    @POST("pay/getRechargeList")
    suspend fun getRechargeList(@Body req: GetRechargeListReq): ApiResult<BaseResponse<GetRechargeListRes>>

    /** Whether third-party pay is open for [platform] in [region]: a non-empty answer means open. */
    @GET("pay/checkThirdPayOpen")
    suspend fun checkThirdPayOpen(@Query("platform") platform: Int, @Query("region") region: String): ApiResult<BaseResponse<String>>

    @GET("pay/getUserChargeNotify")
    suspend fun getUserChargeNotify(@Query("uid") uid: Long, @Query("currencyTypes") currencyTypes: List<Int>): ApiResult<BaseResponse<List<UserChargeNotify>>>

    /** The diamond-to-coin exchange configs. */
    @GET("currency/getDiamondTransferConfig")
    suspend fun getConsumptionHistory(@Query("version") page: Long): ApiResult<BaseResponse<List<GoldDiamondConfigInfo>>>

    /** The coin-to-game-coin exchange configs. */
    @GET("currency/getGameCoinsTransferConfig")
    suspend fun getTransactionDetail(@Query("version") page: Long): ApiResult<BaseResponse<List<GoldGameCoinsConfigInfo>>>

    @GET("pay/queryPayerMaxOrder")
    suspend fun queryPayerMaxOrder(@Query("orderId") orderId: String): ApiResult<BaseResponse<PayerMaxOrderStatus>>

    /** Exchanges coins for game coins by the config [id]. */
    @POST("currency/coinToGameCoins/{id}")
    suspend fun confirmOrder(@Path("id") id: Long): ApiResult<BaseResponse<Any>>

    /** Exchanges diamonds for coins by the config [id]. */
    @POST("currency/diamondToCoin/{id}")
    suspend fun cancelOrder(@Path("id") id: Long): ApiResult<BaseResponse<Any>>

    @POST("pay/createOrder")
    suspend fun createOrder(@Body req: CreateOrderReq): ApiResult<BaseResponse<CreateOrderRes>>

    @POST("pay/verifyOrder")
    suspend fun verifyOrder(@Body req: VerifyOrderReq): ApiResult<BaseResponse<Any>>
}

/** The code of this app's platform (Android) in the wallet's server calls. */
fun AppVersionInfo.platformCode(): Int = 1
