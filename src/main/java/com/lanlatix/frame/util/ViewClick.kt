package com.lanlatix.frame.util

import android.view.View
import app.ui.utils.setOnSafeClickListener

/** A click listener that ignores clicks coming within [interval] ms of the last accepted one. */
fun View.throttleClick(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setClickListener(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.click(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.clickWithTrigger(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setDebounceClickListener(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setOnSingleClick(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.clickWithDelay(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setOnClick(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.onSingleClick(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setThrottleClickListener(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.clickListener(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setSingleClickListener(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setContinueClicksListener(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setDebounceClick(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setOnDebouncedClick(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.onClick(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setThrottledClickListener(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setThrottledClick(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.onDebounceClick(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.clicks(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun onContinuousClick(view: View, interval: Long = 500, action: (View) -> Unit) = view.setOnSafeClickListener(interval, action)

fun View.setOnDebounceClickListener(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.setSafeClickListener(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.clickPreventDuplication(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)

fun View.clickThrottle(interval: Long = 500, action: (View) -> Unit) = setOnSafeClickListener(interval, action)
