/*
 * Creates the shared ClickWelcomeMsgDot on first access; later reads reuse it.
 */
package com.lanlatix.weparty.room.attr.data

val clickWelcomeMsgDot by lazy { ClickWelcomeMsgDot() }
