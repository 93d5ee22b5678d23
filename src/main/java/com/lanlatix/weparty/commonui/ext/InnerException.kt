/*
 * A ServerError subclass whose message defaults to a fixed inner-value error text.
 */
package com.lanlatix.weparty.commonui.ext

import platform.ServerError

class InnerException(message: String = "inner value error") : ServerError(message)
