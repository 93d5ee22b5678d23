/*
 * Wraps the Throwable behind a failed location request as a ServerError.
 */
package com.lanlatix.frame.locale.location.constant

import platform.ServerError

class LocationFailedError(override val exception: Throwable) : ServerError()
