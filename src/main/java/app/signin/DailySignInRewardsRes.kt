package app.signin

import com.lanlatix.weparty.module.operation.signinreward.data.DailySignInRewardsInfo
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * 每日签到奖励
 * @param isSignIn 是否签到了 true表示已签到 false表示未签到
 * @param isShow 是否展示当前任务入口
 * @param rewardsInfoList 奖励情况列表
 */
data class DailySignInRewardsRes(
    @Must
    @SerializedName("isSignIn")
    val isSignIn: Boolean,
    @Must
    @SerializedName("isShow")
    val isShow: Boolean,
    @Must
    @SerializedName("rewardsInfoList")
    val rewardsInfoList: ArrayList<DailySignInRewardsInfo>
)
