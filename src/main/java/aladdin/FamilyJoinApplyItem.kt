package aladdin

/** The task reward push, under the name the game page's view model gives it. */
typealias FamilyJoinApplyItem = TaskTakeRewardNotify
