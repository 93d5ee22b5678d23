/*
 * Holds the signed-in flag and daily reward list that the sign-in screen shows.
 */
package com.lanlatix.weparty.operation.signinreward.viewmodel

import com.lanlatix.weparty.module.operation.signinreward.data.DailySignInRewardsInfo

data class SignInData(
    val isSignIn: Boolean, // 是否已签到
    val rewardsInfoList: List<DailySignInRewardsInfo>
)
