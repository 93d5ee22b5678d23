/*
 * Sign-in event payload, posted by getHomeAction when fetchConfig returns data.
 */
package com.lanlatix.weparty.room.roomlist.viewmodel

import app.signin.ShowSignInData

data class ShowSignInAction(val data: ShowSignInData)
