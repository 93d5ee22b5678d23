/*
 * Creates one ActivitiesUnreadDot on first access and returns that same instance afterwards.
 */
@file:JvmName("ActivitiesUnreadDotKt")

package com.lanlatix.weparty.module.activity.dot

private val activitiesUnreadDot = lazy { ActivitiesUnreadDot() }

fun getActivitiesUnreadDot() = activitiesUnreadDot.value
