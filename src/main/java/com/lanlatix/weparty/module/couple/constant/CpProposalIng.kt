/*
 * Server error carrying the couple_proposal_ing text, read at construction, and the
 * RESODE_CP_PROPOSAL_ING code.
 */
package com.lanlatix.weparty.module.couple.constant

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

class CpProposalIng : ServerError(ResourceUtils.getString(R.string.couple_proposal_ing), ServerCode.RESODE_CP_PROPOSAL_ING.code)
