/*
 * Registers a singleton dynamic module named "email" that is also its own IEmailService. The empty
 * service built by createEmptyService returns null from getService.
 */
package com.lanlatix.weparty.module.email

import com.lanlatix.frame.aab.BaseDynamicModule

object EmailModule : BaseDynamicModule<IEmailService>(IEmailService::class), IEmailService {

    override fun getModuleName(): String {
        return "email"
    }

    override fun createEmptyService(): IEmailService {
        return object : IEmailService {
            override fun getService(): IEmailService? {
                return null
            }
        }
    }
}
