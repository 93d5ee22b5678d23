package com.lanlatix.frame.util

import android.view.View

/** Hides the soft keyboard that this view's window shows. */
fun View.hideKeyboard() = ClipboardUtil.hideKeyboard(this)

/** Focuses this view and shows the soft keyboard for it. */
fun View.showKeyboard() = ClipboardUtil.showKeyboard(this)

/** This epoch-millisecond time as a date, e.g. 2024-05-01. */
fun Long.formatToDate(): String = TimeUtils.formatDate(this)

/** This epoch-millisecond time with its minutes, e.g. 2024-05-01 13:05. */
fun Long.formatTime(): String = TimeUtils.formatTime(this)
