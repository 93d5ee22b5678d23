// Stand-in for the Snap login kit's errors (see com/snap/corekit/CoreKit.kt).
package com.snap.loginkit.exceptions

class LoginException(val status: Status) : Exception("Snapchat login failed: $status") {
    enum class Status { AUTHORIZATION_FAILURE, UNKNOWN_ERROR }

    val statusCode: Int get() = status.ordinal
}

class AccessTokenException(val status: Status) : Exception("Snapchat access token failed: $status") {
    enum class Status { NETWORK_ERROR, REVOKED_SESSION, NO_REFRESH_TOKEN, BUSY, UNKNOWN_ERROR }
}

class FirebaseCustomTokenException(message: String) : Exception(message)
