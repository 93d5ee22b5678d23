/*
 * Server error carrying only a numeric code, no message.
 */
package com.lanlatix.weparty.module.wallet.data

import platform.ServerError

class SkuQueryError(code: Int) : ServerError(code = code)
