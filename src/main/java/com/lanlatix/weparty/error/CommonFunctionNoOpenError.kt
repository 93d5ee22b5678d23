/*
 * Server error built with no arguments, so every parameter keeps its default.
 */
package com.lanlatix.weparty.error

import platform.ServerError

class CommonFunctionNoOpenError : ServerError()
