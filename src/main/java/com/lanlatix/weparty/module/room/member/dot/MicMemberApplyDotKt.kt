/*
 * Shared MicMemberApplyDot, created on first read, when its check runs.
 */
package com.lanlatix.weparty.module.room.member.dot

val micMemberApplyDot by lazy { MicMemberApplyDot() }
