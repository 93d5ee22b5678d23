/*
 * Builds a new SecurityService around the given listener on every synchronized call.
 */
package com.lanlatix.frame.security

import securityconfig.HeadlineOpListener

object SecurityServiceFactory {

    @JvmStatic
    @Synchronized
    fun create(config: HeadlineOpListener): SecurityApi {
        return SecurityService(config)
    }

}
