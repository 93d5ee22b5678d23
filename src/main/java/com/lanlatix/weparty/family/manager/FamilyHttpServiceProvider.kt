/*
 * Looks up the family network API from the app's network service each time it is invoked;
 * FamilyManager invokes it once, lazily.
 */
package com.lanlatix.weparty.family.manager

import com.lanlatix.weparty.App
import com.lanlatix.weparty.family.datasource.remote.FamilyApi

internal object FamilyHttpServiceProvider: () -> FamilyApi {
    override fun invoke(): FamilyApi {
        return App.instance.networkService.getService(FamilyApi::class.java)
    }
}
