/*
 * Builds a "gp_ref" statistics event with source and campaign extras and a caller-chosen action.
 */
package referral

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.statistics.StatisticsAction

internal class ReferralEvent(action: StatisticsAction = CommonEventValue.Action.EMPTY) : BaseStatEvent("gp_ref") {
    override val action: StatisticsAction
    val source = Extra("source")
    val campaign = Extra("campaign")

    /**
     * The overridden action has no initializer, so it is assigned here.
     */
    init {
        this.action = action
    }
}
