package com.lanlatix.weparty.imageselect.model

/** One picture or video of the device that the picker lists and hands back. */
open class MediaInfo
