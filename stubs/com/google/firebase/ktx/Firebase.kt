// Stand-in for Firebase's Kotlin entry point (a service that can't be had here).
package com.google.firebase.ktx

object Firebase
