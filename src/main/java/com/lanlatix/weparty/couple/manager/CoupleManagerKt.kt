/*
 * Exposes one shared CoupleService, a CoupleManager built lazily on first access.
 */
package com.lanlatix.weparty.couple.manager

internal val coupleManager: CoupleService by lazy {
    CoupleManager()
}
