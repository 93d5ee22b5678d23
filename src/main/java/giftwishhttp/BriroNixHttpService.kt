/*
 * Retrofit declares three suspend calls of the gift-wish API, each returning ApiResult around the
 * server's BaseResponse, so callers await them from a coroutine.
 */
package giftwishhttp

import app.gift.wish.SendBriroNixReq
import app.gift.wish.SendBriroNixRes
import app.gift.wish.SetBriroNixReq
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.operation.brironix.data.UserBriroNixInfo
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The gift-wish API: a user's wish, setting one's own wish, and sending a wished gift. */
interface BriroNixHttpService {
    /**
     * The uid goes in the query string, e.g. activity/giftWishInfo?uid=42.
     */
    @GET("activity/giftWishInfo")
    suspend fun getUserBriroNixInfo(@Query("uid") uid: Long): ApiResult<BaseResponse<UserBriroNixInfo>>

    @POST("activity/setGiftWish")
    suspend fun setBriroNix(@Body req: SetBriroNixReq): ApiResult<BaseResponse<Any>>

    /**
     * The request travels as the POST body, unlike the GET's query parameter.
     */
    @POST("activity/sendGiftWish")
    suspend fun sendBriroNix(@Body req: SendBriroNixReq): ApiResult<BaseResponse<SendBriroNixRes>>
}
