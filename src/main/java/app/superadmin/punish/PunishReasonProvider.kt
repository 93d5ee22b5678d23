/*
 * Reads and replaces the punishment reason type that an implementer holds.
 */
package app.superadmin.punish

import com.lanlatix.weparty.module.superadmin.data.PunishmentReasonType

interface PunishReasonProvider {
    fun getReasonType(): PunishmentReasonType
    fun setReasonType(reasonType: PunishmentReasonType)
}
