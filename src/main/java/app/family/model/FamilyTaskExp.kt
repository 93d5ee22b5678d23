/*
 * Holds a family's detail info as the task-experience tab UI state; unlike FamilyTask, it carries
 * no owner.
 */
package app.family.model

import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import family.FamilyDetailInfo

/*
 * Tab任务经验信息
 */
data class FamilyTaskExp(val familyDetailInfo: FamilyDetailInfo) : FamilyUiState() {
    companion object {
        /** Placeholder holding an empty FamilyInfo. */
        fun createDefault(): FamilyTaskExp {
            val familyInfo = FamilyInfo()
            // Only info is set here; the other FamilyDetailInfo parameters take their declared
            // defaults.
            val taskInfo = FamilyDetailInfo(
                info = familyInfo,
            )
            return FamilyTaskExp(familyDetailInfo = taskInfo)
        }
    }
}
