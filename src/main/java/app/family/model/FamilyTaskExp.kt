package app.family.model

import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import family.FamilyDetailInfo

/*
 * Tab任务经验信息
 */
internal data class FamilyTaskExp(val familyDetailInfo: FamilyDetailInfo) : FamilyUiState() {
    companion object {
        /**
         * Placeholder FamilyTask holding an empty FamilyInfo and an owner built by createDefault
         * with 0 and an empty string.
         */
        fun createEmpty(): FamilyTask {
            val familyInfo = FamilyInfo()
            val taskInfo = FamilyDetailInfo(
                info = familyInfo,
            )
            return FamilyTask(familyDetailInfo = taskInfo, owner = UserInfo.createDefault(0,""))
        }
    }
}
