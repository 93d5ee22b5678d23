package com.lanlatix.frame.network.socket.annotation

/** The uri of the socket message that a socket API method sends. */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Uri(val value: String)
