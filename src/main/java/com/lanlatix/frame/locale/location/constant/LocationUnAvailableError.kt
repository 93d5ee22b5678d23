/*
 * Marks location as unavailable, reported through the ServerError type.
 */
package com.lanlatix.frame.locale.location.constant

import platform.ServerError

class LocationUnAvailableError : ServerError()
