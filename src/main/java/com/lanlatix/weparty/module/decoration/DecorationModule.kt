/*
 * Names this module "decoration" and supplies an empty IDecorationService whose getService returns
 * null; the object is both the module and the service.
 */
package com.lanlatix.weparty.module.decoration

import com.lanlatix.frame.aab.BaseDynamicModule

object DecorationModule :
    BaseDynamicModule<IDecorationService>(IDecorationService::class),
    IDecorationService
{
    override fun getModuleName(): String {
        return "decoration"
    }

    override fun createEmptyService(): IDecorationService {
        return object : IDecorationService {
            override fun getService(): IDecorationService? {
                return null
            }
        }
    }
}
