/*
 * Marks a location request made before initialization, as a ServerError.
 */
package com.lanlatix.frame.locale.location.constant

import platform.ServerError

class LocationNoInitError : ServerError()
