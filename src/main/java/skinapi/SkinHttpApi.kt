package skinapi

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.skin.data.SkinGoodInfo
import platform.ApiResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import skindata.SkinInfo

/** The skin store: its skins, putting one on or off, and the skin a user or a region wears. */
interface SkinHttpApi {
    @GET("skin/getSkinList")
    suspend fun getSkinList(): ApiResult<BaseResponse<List<SkinGoodInfo>>>

    @POST("skin/useSkin")
    suspend fun useSkin(@Query("goodsId") goodsId: Long, @Query("op") op: Int): ApiResult<BaseResponse<Any>>

    @GET("skin/getUserSkin")
    suspend fun fetchRemoteSkin(): ApiResult<BaseResponse<SkinInfo>>

    @GET("skin/getRegionSkin")
    suspend fun fetchRegionSkin(): ApiResult<BaseResponse<SkinInfo>>
}
