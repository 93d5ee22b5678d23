package com.lanlatix.frame.image

private val imageServiceInstance: ImageManager by lazy { ImageService() }

/** The app's one image service; it loads nothing until its [ImageManager.resizer] is set. */
fun getImageService(): ImageManager = imageServiceInstance
