/*
 * Supplies the user API: each invoke asks the app's network service for a UserApi instance.
 */
package com.lanlatix.weparty.profile.viewmodel

import app.user.api.UserApi
import com.lanlatix.weparty.App

internal object ProfileHttpServiceFactory : () -> UserApi {
    override fun invoke(): UserApi = App.instance.networkService.getService(UserApi::class.java)
}
