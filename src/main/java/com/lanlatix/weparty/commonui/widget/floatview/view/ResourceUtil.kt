package com.lanlatix.weparty.commonui.widget.floatview.view

/** Marks a room page whose floating views take their resources from it; it adds no members. */
interface ResourceUtil
