/*
 * Event payload wrapping new-user gift data for newUserGiftAction observers.
 */
package com.lanlatix.weparty.room.roomlist.viewmodel

import com.lanlatix.weparty.module.operation.newusergift.data.NewUserGiftData

data class ShowNewUserGiftAction(val data: NewUserGiftData)
