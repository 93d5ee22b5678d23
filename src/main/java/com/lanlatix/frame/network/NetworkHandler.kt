package com.lanlatix.frame.network

import kotlinx.coroutines.flow.Flow

/** A handler of the socket's notifies of one uri, under the name the room hosts give it. */
typealias NetworkHandler<T> = EventListener<T>

/** The notifies of one kind as they arrive, under the name the room hosts give it. */
typealias NotifyFlow<T> = Flow<T>
