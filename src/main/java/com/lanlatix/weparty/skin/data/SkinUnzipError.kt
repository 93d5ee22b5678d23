package com.lanlatix.weparty.skin.data

import platform.ServerError

/** A downloaded skin package that does not unzip. */
class SkinUnzipError : ServerError()
