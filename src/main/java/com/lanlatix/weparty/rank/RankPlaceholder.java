/*
 * Declares an empty final class in the rank package, with no members.
 */
package com.lanlatix.weparty.rank;

/**
 * Final blocks subclassing, and the class holds no state or behavior.
 */
public final class RankPlaceholder {
}
