package listener

import app.family.operate.OperateItem
import com.lanlatix.weparty.module.family.data.FamilyMedal
import decor.model.DecorItem
import family.FamilyApplyRecord
import family.FamilyMemberInfo
import platform.ApiResult

/**
 * What the rows of a family's lists ask for: the owner's answer to a join application; a rank
 * row's family, its members and its more button; a medal; and the family page's cards (its level,
 * its top families, its stars' boards, its members, its announcement and its operate menu).
 */
interface FamilyActionHandler {
    fun onAgreeFamilyJoinApplyClick(familyApplyRecord: FamilyApplyRecord) {}

    fun onRejectFamilyJoinApplyClick(familyApplyRecord: FamilyApplyRecord) {}

    fun onFamilyClick(familyId: Long) {}

    fun onFamilyMemberClick(familyId: Long) {}

    fun onMoreClick() {}

    fun onFamilyMedalClick(medal: FamilyMedal) {}

    fun onFamilyLevelClick(level: Int) {}

    fun onFamilyTopFamilyBannerClick() {}

    fun onFamilyRankingClick(position: Int) {}

    fun onFamilyTaskClick() {}

    fun onFamilyAnnouncementClick(announcement: String) {}

    fun onClickInviteFriendJoinFamily(familyId: Long) {}

    fun onFamilyMemberListClick(familyId: Long) {}

    fun onMemberMoreClick(memberInfo: FamilyMemberInfo) {}

    fun onOperateItemClick(item: OperateItem) {}

    /** The members card's more: the family's member list. */
    fun showMore() {}

    /** The stars card's see-all: the stars' boards. */
    fun handleAction() {}

    fun getAvatarFrame(uid: Long, id: String?, callback: (ApiResult<DecorItem?>) -> Unit) {}
}
