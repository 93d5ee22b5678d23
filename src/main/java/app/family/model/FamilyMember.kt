/*
 * Holds a family's member list as a tab UI state.
 */
package app.family.model

import com.lanlatix.weparty.module.profile.data.UserInfo

/*
 * 家族成员
 */
data class FamilyMember(val userInfoList: List<UserInfo>) : FamilyUiState() {

    companion object {
        fun createDefault(): FamilyMember {
            // The default list is not empty: it holds one user built from 0 and an empty string.
            val userInfoEmpty = UserInfo.createWithUrl(0,"")
            return FamilyMember(userInfoList = listOf(userInfoEmpty))
        }
    }
}
