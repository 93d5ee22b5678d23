/*
 * Holds sign-in display state: entry and dialog visibility, whether the user has signed in, and
 * the rewards. Only showDialog can change after creation.
 */
package app.signin

import com.lanlatix.weparty.module.operation.signinreward.data.DailySignInRewardsInfo

data class ShowSignInData(
    val showEntry: Boolean,
    var showDialog: Boolean,
    val isSignIn: Boolean = false,
    val rewards: List<DailySignInRewardsInfo>
)
