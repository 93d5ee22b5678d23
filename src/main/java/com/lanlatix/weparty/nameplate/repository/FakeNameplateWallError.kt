/*
 * Declares a server error type with no extra state or behaviour.
 */
package com.lanlatix.weparty.nameplate.repository

import platform.ServerError

class FakeNameplateWallError : ServerError()
