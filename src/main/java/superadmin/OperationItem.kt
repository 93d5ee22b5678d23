package superadmin

import com.lanlatix.weparty.module.superadmin.data.PunishmentOperationType

/** One penalty a super admin can choose, with its label. */
data class OperationItem(val type: PunishmentOperationType, val text: String, var isChecked: Boolean = false)
