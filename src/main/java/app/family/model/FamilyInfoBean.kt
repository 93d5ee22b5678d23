/*
 * Wraps basic family info as a tab UI state; createEmpty wraps a FamilyInfo built with its
 * no-argument constructor.
 */
package app.family.model

import com.lanlatix.weparty.module.family.data.FamilyInfo

/*
 * 家族基础信息
 */
data class FamilyInfoBean(val familyInfo:FamilyInfo):FamilyUiState(){
    companion object {
        fun createEmpty(): FamilyInfoBean {
            val temp = FamilyInfo()
            return FamilyInfoBean(familyInfo = temp)
        }
    }

}
