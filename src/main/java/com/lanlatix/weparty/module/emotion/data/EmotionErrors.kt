package com.lanlatix.weparty.module.emotion.data

import platform.ServerError

/** No emotion packages are kept on the device for the current language. */
class EmotionLocalEmotionsEmptyError : ServerError()

/** An emotion's downloaded package could not be unpacked. */
class EmotionUnzipFailed : ServerError()
