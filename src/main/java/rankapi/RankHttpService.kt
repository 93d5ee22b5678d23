package rankapi

import app.network.response.BaseResponse
import app.rank.model.RankListItemData
import app.rank.model.RankListRequest
import app.rank.model.RankListRes
import app.rank.model.RankRewardRes
import com.lanlatix.weparty.rank.RankMarkDataItem
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The rank boards' HTTP calls: the boards, their top places, the rewards and the rank marks. */
interface RankHttpService {

    /** A board by its range, type and time. */
    @POST("rankboard/get")
    suspend fun fetchRankList(@Body req: RankListRequest): ApiResult<BaseResponse<RankListRes>>

    /** The same board call, under the name the rank service uses. */
    @POST("rankboard/get")
    suspend fun getRankList(@Body req: RankListRequest): ApiResult<BaseResponse<RankListRes>>

    /** The game board of a range. */
    @POST("rankboard/getGameBoard")
    suspend fun fetchGameRankList(@Body req: RankListRequest): ApiResult<BaseResponse<RankListRes>>

    /** The medal board. */
    @POST("rankboard/getMedalBoard")
    suspend fun getMedalRankList(@Body req: RankListRequest): ApiResult<BaseResponse<RankListRes>>

    /** The top places of every board: board type to board range to its first users. */
    @POST("rankboard/getTopInfo")
    suspend fun getRankTopInfo(@Body req: RankListRequest): ApiResult<BaseResponse<Map<Int, Map<Int, List<RankListItemData>>>>>

    /** The rewards of the boards and the time left until they are handed out. */
    @GET("rankboard/getReward")
    suspend fun getRankReward(): ApiResult<BaseResponse<RankRewardRes>>

    /** The rank marks a user holds, among the given goods. */
    @GET("rankboard/getMarkList")
    suspend fun getMarkList(@Query("uid") uid: Long, @Query("goodsIds") goodsIds: List<Long>): ApiResult<BaseResponse<List<RankMarkDataItem>>>

    /** The rank marks a user's profile shows, among the given goods. */
    @GET("rankboard/getMarkList")
    suspend fun getUserProfileMarkList(@Query("uid") uid: Long, @Query("goodsIds") goodsIds: List<Long>): ApiResult<BaseResponse<List<RankMarkDataItem>>>
}
