package com.lanlatix.weparty.imageselect.model

/** What the picker offers: images, videos or both. */
enum class MediaType {
    ALL,
    IMAGE,
    VIDEO,
}
