package com.lanlatix.frame.base

import platform.ServerError

/**
 * 集合元素不存在，不能移除
 */
class CommonCollectionElementRemoveNoExistError : ServerError()
