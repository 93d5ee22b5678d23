/*
 * ServerError subclass that keeps its message and also passes it on as msg.
 */
package com.lanlatix.weparty.module.store.data

import platform.ServerError

class GoodsBoughtError(val errorMsg: String) : ServerError(msg = errorMsg)
