/*
 * Marks a location request that was cancelled, as a ServerError.
 */
package com.lanlatix.frame.locale.location.constant

import platform.ServerError

class LocationCancelError : ServerError()
