package com.lanlatix.frame.base

import platform.ServerError

/**
 * 集合元素存在
 */
class CommonCollectionElementAddExistError : ServerError()
