package com.lanlatix.weparty.room.micseat.decor;

/**
 * The placeholder of com.lanlatix.weparty.room.micseat.decor.MicSeatDecorPlaceholder.
 */
public final class MicSeatDecorPlaceholder {
}
