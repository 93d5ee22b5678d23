/*
 * Pairs a family's detail info with its owner as the task-bar tab UI state.
 */
package app.family.model

import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import family.FamilyDetailInfo

/*
 * 任务栏
 */
data class FamilyTask(val familyDetailInfo: FamilyDetailInfo,val owner:UserInfo):FamilyUiState() {
    companion object {
        fun createDefault(): FamilyTask {
            val familyInfo = FamilyInfo()
            val taskInfo = FamilyDetailInfo(
                info  = familyInfo,
            )
            // The default has only info set on FamilyDetailInfo, and its owner is built from 0 and
            // an empty string.
            return FamilyTask(familyDetailInfo = taskInfo, owner = UserInfo.createWithUrl(0,""))
        }
    }

}
