/*
 * Carries the activity's result code and the message, which is null unless RESULT_OK returned one.
 */
package com.lanlatix.weparty.room.attr.data

data class WelcomeMsgSettingResult(val resultCode: Int, val msg: String?)
