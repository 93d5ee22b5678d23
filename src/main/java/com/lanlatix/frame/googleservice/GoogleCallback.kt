package com.lanlatix.frame.googleservice

/**
 * The app's side of the Google services: told once the install referrer has been read.
 */
interface GoogleCallback {
    fun onLoggedIn()
}
