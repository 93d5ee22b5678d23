package com.lanlatix.weparty.family.constant

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** The family part's typed errors, which FamilyErrorMapper makes from the server's codes. */
class NotExistFamilyError : ServerError(ResourceUtils.getString(R.string.family_not_exist))

class FamilyAlreadyHadError : ServerError(ResourceUtils.getString(R.string.family_already_had))

class FamilyMemberLimitError : ServerError(ResourceUtils.getString(R.string.family_member_limit))

class FamilyDuplicateNameError : ServerError(ResourceUtils.getString(R.string.family_duplicate_name))

class FamilyLevelLimitError : ServerError(ResourceUtils.getString(R.string.family_level_limit))

class InvalidParamError : ServerError(ResourceUtils.getString(R.string.common_invalid_content))

/** Only the family's owner may do this. */
class NotFamilyOwnerError : ServerError(ResourceUtils.getString(R.string.family_not_owner))

/** A join that succeeded but waits for the owner's review. */
class FamilyJoinNeedReviewError : ServerError(ResourceUtils.getString(R.string.family_join_need_review))
