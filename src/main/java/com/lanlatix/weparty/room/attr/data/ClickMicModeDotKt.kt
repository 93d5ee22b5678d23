/*
 * Creates the shared ClickMicModeDot on first access; later reads reuse it.
 */
package com.lanlatix.weparty.room.attr.data

val clickMicModeDot by lazy { ClickMicModeDot() }
