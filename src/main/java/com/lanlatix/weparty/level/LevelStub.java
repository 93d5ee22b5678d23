/*
 * Declares an empty final class; only its implicit no-argument constructor exists.
 */
package com.lanlatix.weparty.level;

public final class LevelStub {
}
