package listener

import family.FamilyApplyRecord

/** What the rows of a family's lists ask for: the owner's answer to a join application. */
interface FamilyActionHandler {
    fun onAgreeFamilyJoinApplyClick(familyApplyRecord: FamilyApplyRecord) {}

    fun onRejectFamilyJoinApplyClick(familyApplyRecord: FamilyApplyRecord) {}
}
