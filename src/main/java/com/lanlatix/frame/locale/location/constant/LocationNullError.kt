/*
 * Marks a location request that produced no location, as ServerError.
 */
package com.lanlatix.frame.locale.location.constant

import platform.ServerError

class LocationNullError : ServerError()
