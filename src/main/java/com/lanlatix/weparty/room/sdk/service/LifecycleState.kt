/*
 * Names the lifecycle stages that WPRoomService tracks for its controllers.
 */
package com.lanlatix.weparty.room.sdk.service

internal enum class LifecycleState {
    CREATE,
    RESUME,
    PAUSE,
    DESTROY
}
