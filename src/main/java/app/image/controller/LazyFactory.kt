package app.image.controller

/** The image's performance state that an [ImageVisibilityListener] is told of: Fresco's. */
typealias LazyFactory = com.facebook.fresco.ui.common.ImagePerfState
