/*
 * Declares the Retrofit endpoints for account work: token refresh, phone and mail verification
 * codes, several login paths, password resets, mail binding and status, and user deletion. Each
 * call maps one HTTP method and path to a request body or query values. Mail password reset and
 * mail info update also need a tempToken query value that no call here takes as input.
 */
package app.account

import app.network.response.BaseResponse
import request.AccountLoginReq
import app.stub.GetVerifyCodeReq
import request.GoogleMailByDeviceReq
import app.stub.LoginReq
import request.MailLoginReq
import request.MailVerifyCodeReq
import request.PhoneLoginReq
import request.RefreshTokenReq
import request.ResetMailPasswordReq
import request.ResetPhoneLoginPasswordReq
import request.UpdateMailUserInfoReq
import request.ValidateVerifyCodeReq
import platform.ApiResult

import http.ApiMethod
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Query as Query2

import com.lanlatix.weparty.account.login.data.EmailCodeResult
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.setting.data.EmailState

/**
 * Every call is a suspend function returning a ApiResult that wraps a BaseResponse envelope.
 */
interface AccountService {

    @ApiMethod
    @POST("account/refreshToken")
    suspend fun refreshToken(@Body req: RefreshTokenReq): ApiResult<BaseResponse<String>>

    @POST("account/resetPhoneLoginPassword")
    suspend fun resetPhoneLoginPassword(@Body req: ResetPhoneLoginPasswordReq): ApiResult<BaseResponse<Any?>>

    /**
     * The payload is typed Any?, so callers can rely only on the envelope fields, not on any data.
     */
    @POST("account/phoneVerifyCode")
    suspend fun verifyPhoneCode(@Body req: GetVerifyCodeReq): ApiResult<BaseResponse<Any?>>

    /**
     * Both values go in the query string; the path spelling is part of the URL and must be kept as
     * written.
     */
    @GET("account/checkPhoneRegisted")
    suspend fun checkPhoneRegistered(
        @Query("phoneNumber") phone: String,
        @Query("deviceId") deviceId: String,
    ): ApiResult<BaseResponse<Any?>>

    @POST("account/mailVerifyCode")
    suspend fun verifyMailCode(@Body req: MailVerifyCodeReq): ApiResult<BaseResponse<Any?>>

    @ApiMethod
    @POST("account/login")
    suspend fun login(@Body req: LoginReq): ApiResult<BaseResponse<LoginResult>>

    /**
     * The body holds the reset fields, while tempToken travels separately as a query parameter.
     */
    @POST("account/mail/resetPassword")
    suspend fun resetMailPassword(
        @Body req: ResetMailPasswordReq,
        @Query2("tempToken") tempToken: String,
    ): ApiResult<BaseResponse<Boolean>>

    @POST("account/googleMailByDevice")
    suspend fun getGoogleMailByDevice(@Body req: GoogleMailByDeviceReq): ApiResult<BaseResponse<List<String>>>

    @POST("account/login")
    suspend fun loginWithAccount(@Body req: AccountLoginReq): ApiResult<BaseResponse<LoginResult>>

    /**
     * Sends no body or parameters, so the server must identify the user from request state.
     */
    @POST("user/delUser")
    suspend fun deleteUser(): ApiResult<BaseResponse<LoginResult>>

    /**
     * uid is a Long here, but updateMailUserInfo takes it as a String.
     */
    @POST("account/unbindMail")
    suspend fun unbindMail(@Query2("uid") uid: Long): ApiResult<BaseResponse<Boolean>>

    @POST("account/validate/verifyCode")
    suspend fun validateMailVerifyCode(@Body req: ValidateVerifyCodeReq): ApiResult<BaseResponse<EmailCodeResult>>

    @POST("account/updateMailUserInfo")
    suspend fun updateMailUserInfo(
        @Body req: UpdateMailUserInfoReq,
        @Query2("uid") uid: String,
        @Query2("tempToken") token: String,
    ): ApiResult<BaseResponse<Boolean>>

    @GET("account/getAppleClientSecret")
    suspend fun getAppleClientSecret(): ApiResult<BaseResponse<String>>

    @POST("account/mailLogin")
    suspend fun mailLogin(@Body req: MailLoginReq): ApiResult<BaseResponse<LoginResult>>

    /**
     * The path is all lowercase, unlike mailLogin.
     */
    @POST("account/phonelogin")
    suspend fun phoneLogin(@Body req: PhoneLoginReq): ApiResult<BaseResponse<LoginResult>>

    /**
     * A POST whose only input is the uid query value, with no body.
     */
    @POST("account/getUserMailStatus")
    suspend fun getUserMailStatus(@Query2("uid") uid: Long): ApiResult<BaseResponse<EmailState>>

}
