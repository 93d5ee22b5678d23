package com.lanlatix.weparty.roomtask.help;

/**
 * The placeholder of com.lanlatix.weparty.roomtask.help.RoomTaskHelpPlaceholder.
 */
public final class RoomTaskHelpPlaceholder {
}
