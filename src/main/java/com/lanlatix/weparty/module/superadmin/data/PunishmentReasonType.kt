package com.lanlatix.weparty.module.superadmin.data

/**
 * Why a super admin penalizes; type is the server's code for it.
 */
enum class PunishmentReasonType(val type: Int) {
    PORN(1),
    MALICIOUS_INSULTS(2),
    SWINDLE(3),
    VIOLENCE_BLOOD_GORE(4),
    ADS(5),
    HARASSMENT(6),
    UNDERAGE(7),
}
