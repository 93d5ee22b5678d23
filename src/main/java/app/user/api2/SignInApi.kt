/*
 * Retrofit interface for daily sign-in: a POST to user/signIn with a Boolean payload and a GET for
 * the reward data, both wrapped in ApiResult and BaseResponse.
 */
package app.user.api2

import retrofit2.http.GET
import retrofit2.http.POST
import app.network.response.BaseResponse
import app.signin.DailySignInRewardsRes as DailySignInRes
import platform.ApiResult as Result

interface SignInApi {
  /**
   * 每日签到
   */
  @POST("user/signIn")
  suspend fun signIn(): Result<BaseResponse<Boolean>>

  /**
   * 获取每日签到奖励
   */
  @GET("user/getDailySignInRewards")
  suspend fun getDailySignInRewards(): Result<BaseResponse<DailySignInRes>>
}
