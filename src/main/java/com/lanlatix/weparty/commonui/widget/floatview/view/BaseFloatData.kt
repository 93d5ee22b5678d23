package com.lanlatix.weparty.commonui.widget.floatview.view

/**
 * What the window managers know of a float view: its [type] (one view of a type at a time) and
 * whether it pauses and resumes with the screens ([isFollowActivity]).
 */
class BaseFloatData(val type: String, val isFollowActivity: Boolean = true)
