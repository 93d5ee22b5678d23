package superadmin

import com.lanlatix.weparty.module.superadmin.data.PunishmentReasonType

/** One reason a super admin can give, with its label. */
data class ReasonItem(val type: PunishmentReasonType, val text: String, var isChecked: Boolean = false)
